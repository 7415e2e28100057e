package com.bundled.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the attribution SDK. Values are gathered with addEventToMap; trackCustomEvent
 * sends the event with them (to the log under TAG, as nothing is uploaded here) and starts anew.
 */
public final class SdkController {
    private static final String TAG = "SdkController";
    private static Map<String, String> eventValues = new LinkedHashMap<>();

    public static synchronized void addEventToMap(String key, String value) {
        eventValues.put(key, value);
    }

    public static synchronized void trackCustomEvent(String eventName) {
        Log.d(TAG, eventName + " " + eventValues);
        eventValues = new LinkedHashMap<>();
    }
}
