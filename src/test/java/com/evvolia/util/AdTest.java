/*
 * Checks the banner and middle ads that JniMethods creates: where each slot is placed, which units
 * are requested and in which order, and that the hide calls toggle the slot. Ad loads are read
 * from the MobileAds log, which records one line per request. A second line therefore shows that
 * the first unit failed and the fallback ran.
 */
package com.evvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

public class AdTest extends GameTest {
    /** The ad slot that the last create call laid over the content. */
    private View lastSlot() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // addContentView appends, so the newest slot is the last child of the content frame.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The ad loads after the start's rewarded ones. */
    private static List<String> adLoads() {
        List<String> loads = logs("MobileAds");
        // The first three MobileAds lines are the startup initialize call and the two rewarded
        // requests that StartTest checks.
        return loads.subList(3, loads.size());
    }

    @Test
    public void createAdPlacesABannerRequestedFromAdxThenAdmobAndHideAdHidesIt() {
        JniMethods.createAd();
        idle();
        View slot = lastSlot();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) slot.getLayoutParams()).gravity);
        // ca-mb-app-pub-1/1 is the ADX unit and ca-app-pub-1/1 the AdMob fallback, requested in
        // that order.
        assertEquals(Arrays.asList("AdView BANNER ca-mb-app-pub-1/1", "AdView BANNER ca-app-pub-1/1"), adLoads());
        assertEquals(View.VISIBLE, slot.getVisibility());

        JniMethods.hideAd();
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    @Config(qualifiers = "h640dp-xxhdpi")
    public void smartBannerWhereTheBandHoldsIt() {
        // With the same arguments, the answer follows the screen set by @Config: true at
        // h640dp-xxhdpi and false at h800dp.
        assertTrue(JniMethods.canSmartBanner(activity, 130, 1280));
        JniMethods.createAd();
        assertEquals("AdView SMART_BANNER ca-mb-app-pub-1/1", adLoads().get(0));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void bannerOnlyWhereTheBandIsTooLowForTheSmartBanner() {
        assertFalse(JniMethods.canSmartBanner(activity, 130, 1280));
        assertTrue(JniMethods.canBanner(activity, 130, 1280));
        // A band of 70 out of 1280 is too low even for the plain banner, while 130 is enough.
        assertFalse(JniMethods.canBanner(activity, 70, 1280));
    }

    @Test
    public void createMidAdPlacesAMediumRectangleAndHideMidAdHidesIt() {
        JniMethods.createMidAd();
        idle();
        View slot = lastSlot();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) slot.getLayoutParams()).gravity);
        assertEquals(Arrays.asList("AdView MEDIUM_RECTANGLE ca-mb-app-pub-1/1",
                "AdView MEDIUM_RECTANGLE ca-app-pub-1/1"), adLoads());

        JniMethods.hideMidAd();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, JniMethods.showMidAd(1));
    }

    @Test
    public void createFullAdRequestsTheInterstitialFromAdxThenAdmob() {
        JniMethods.createFullAD();
        idle();
        assertEquals(Arrays.asList("InterstitialAd ca-mb-app-pub-1/1", "InterstitialAd ca-app-pub-1/1"), adLoads());
    }
}
