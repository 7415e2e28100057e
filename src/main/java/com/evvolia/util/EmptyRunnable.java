/*
 * Runnable whose run method does nothing, for places that need a no-op task.
 */
package com.evvolia.util;

final class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }
}
