package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here). There is no ad network: every
 * load writes what it was asked for to the log under TAG and fails with ERROR_CODE_NO_FILL,
 * posted to the main looper.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    static final String TAG = "MobileAds";

    /** The stand-in's own: logs the request and posts its failure. */
    public static void noFill(String request, Runnable failed) {
        Log.d(TAG, request);
        new Handler(Looper.getMainLooper()).post(failed);
    }

    public static class Builder {
        /**
         * Takes no options here, unlike Google's builder, which sets keywords, test devices and
         * more.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
