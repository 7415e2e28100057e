/*
 * Checks what launching the activity leaves behind: JniMethods holds the activity, MobileAds was
 * initialized, and the rewarded ad was requested from the ADX unit and then the AdMob unit.
 */
package com.evvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class StartTest extends GameTest {
    @Test
    public void launchHandsTheActivityOnAndSetsUpAdsAndAnalytics() {
        idle();
        assertSame(activity, JniMethods.activity);
        assertEquals(Arrays.asList("initialize ca-app-pub-1~1",
                "RewardedAd ca-mb-app-pub-1/oceanmatchpuzzle_aos_rvideo_01",
                "RewardedAd ca-app-pub-1/1"), logs("MobileAds"));

        JniMethods.sendUserProperty("tier", "gold");
        // A null value sends nothing, so only tier=gold is logged.
        JniMethods.sendUserProperty("tier", null);
        idle();
        assertEquals(Collections.singletonList("setUserProperty tier=gold"), logs("FirebaseAnalytics"));
    }
}
