package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads (see AdRequest): initialization is only logged.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.d(AdRequest.TAG, "initialize " + applicationCode);
    }
}
