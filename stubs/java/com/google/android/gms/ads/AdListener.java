package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (see AdRequest): what an ad reports back.
 */
public abstract class AdListener {
    /**
     * Only the failure callback exists here; Google's AdListener also has onAdLoaded, onAdClosed
     * and others.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
