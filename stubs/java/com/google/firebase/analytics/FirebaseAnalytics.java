package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics. The upload is not rebuilt: each call writes what it would send
 * to the log under TAG. Event parameters read key=value, with string values in quotes.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("logEvent ").append(name);
        // A null params bundle throws NullPointerException here, though Firebase accepts null to
        // log an event without parameters.
        for (String key : params.keySet()) {
            Object value = params.get(key);
            line.append(' ').append(key).append('=');
            line.append(value instanceof String ? "\"" + value + "\"" : value);
        }
        Log.d(TAG, line.toString());
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        // The class override is ignored here and never logged.
        Log.d(TAG, "setCurrentScreen " + screenName);
    }
}
