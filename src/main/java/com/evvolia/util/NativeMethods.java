/*
 * Declarations only: JNI binds them to a native library, which must be loaded before the first
 * call.
 */
package com.evvolia.util;

/**
 * The calls from Java into the game's native (C++) side.
 */
public class NativeMethods {
    public static native void NativeContinueGame(boolean useTicket, boolean flag);

    public static native void NativeGoEnd();
}
