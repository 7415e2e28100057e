/*
 * Unlike Google Mobile Ads, loading requests no ad; it only hands AdRequest.noFill a no-fill
 * failure callback.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads (see com.google.android.gms.ads.AdRequest): a rewarded ad.
 */
public final class RewardedAd {
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        AdRequest.noFill("RewardedAd " + adUnitId, new Runnable() {
            public void run() {
                callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
