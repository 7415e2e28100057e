/*
 * Base for the Robolectric tests. Each test gets a freshly launched MainActivity, and helpers run
 * queued work, read log lines by tag and take the next started activity.
 */
package com.evvolia.util;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.match.fish.game.pro.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as the launcher does; each test then calls JniMethods as the native side would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected MainActivity activity;

    @Before
    public void startGame() {
        // setup() runs onCreate and the rest of the start, so JniMethods is initialized before
        // every test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs what JniMethods and the stand-ins posted to the main looper. */
    protected static void idle() {
        // Work posted with a Handler stays queued until this runs, so tests call it before
        // asserting on its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    protected Intent nextStarted() {
        // Each call consumes one started intent and returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
