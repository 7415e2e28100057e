package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads (see com.google.android.gms.ads.AdRequest): what a rewarded ad's
 * load reports back.
 */
public abstract class RewardedAdLoadCallback {
    /**
     * Lacks onRewardedAdLoaded, which Google's callback also has.
     */
    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
