package com.evvolia.util;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native (C++) side that implements NativeMethods: a Robolectric shadow
 * that logs each call with its arguments under TAG.
 */
@Implements(NativeMethods.class)
public class ShadowNativeMethods {
    public static final String TAG = "NativeMethods";

    @Implementation
    protected static void NativeContinueGame(boolean useTicket, boolean flag) {
        Log.d(TAG, "NativeContinueGame " + useTicket + " " + flag);
    }

    @Implementation
    protected static void NativeGoEnd() {
        Log.d(TAG, "NativeGoEnd");
    }
}
