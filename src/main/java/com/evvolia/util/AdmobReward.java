/*
 * Requests a rewarded ad and, if that load fails, repeats the request once with a second unit.
 */
package com.evvolia.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The rewarded ad, requested on construction from the ADX unit, then from the AdMob unit once that
 * load fails.
 */
public class AdmobReward {
    private final Activity activity;

    public AdmobReward(Activity activity, String admobUnit, String adxUnit) {
        this.activity = activity;
        // The arguments are passed in the reverse of the constructor's parameter order, so the ADX
        // unit is requested first.
        loadAd(adxUnit, admobUnit);
    }

    private void loadAd(String unit, final String nextUnit) {
        RewardedAd rewardedAd = new RewardedAd(activity, unit);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // The retry passes null as its next unit, so at most two requests are made.
                if (nextUnit != null) loadAd(nextUnit, null);
            }
        });
    }
}
