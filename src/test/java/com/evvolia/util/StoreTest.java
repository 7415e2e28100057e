/*
 * Checks the store pages that goUpdate, goMarketApp and goEvvolia open for each telkind, the
 * number that selects the store. Each index of a pages array is a telkind, with null where nothing
 * is opened. Every call is followed by idle, because the intents are started from posted work.
 */
package com.evvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends GameTest {
    private void assertOpens(String uri) {
        // Consumes the next started intent and checks that it views the given URI.
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void goUpdateOpensEachStoresPageFinishesAndEndsTheGame() {
        String[] pages = {
                "market://details?id=p1",
                "http://m.tstore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=p1",
                "http://market.olleh.com/detail?pid=p1",
                "http://m.uplusappmarket.com/detail?pid=p1",
                "market://details?id=p1",
                "samsungapps://ProductDetail/p1",
                "appstore://store?packageName=p1",
                null,
                "amzn://apps/android?p=p1"};
        for (int telkind = 0; telkind < pages.length; telkind++) {
            JniMethods.goUpdate(telkind, "p1");
            idle();
            if (pages[telkind] == null) {
                assertNull(nextStarted());
                continue;
            }
            Intent intent = nextStarted();
            assertEquals(pages[telkind], intent.getDataString());
            // The telkind 6 intent is not checked for flags; every other intent must carry both
            // SINGLE_TOP and CLEAR_TOP.
            if (telkind != 6) {
                int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                assertEquals(flags, intent.getFlags() & flags);
            }
        }
        assertTrue(activity.isFinishing());
        // Every call, telkind 7 included, logs one native call, and the first of these is
        // NativeGoEnd.
        assertEquals(pages.length, logs("NativeMethods").size());
        assertEquals("NativeGoEnd", logs("NativeMethods").get(0));
    }

    @Test
    public void goMarketAppOpensTheStoreAndFinishesOrToastsOffline() {
        JniMethods.goMarketApp(0, "p1");
        idle();
        // telkind 0 opens a Google Play search for com.evvolia.photoface and then finishes the
        // activity.
        assertOpens("market://search?q=com.evvolia.photoface");
        assertTrue(activity.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network nothing opens, and a toast asks the user to check the connection.
        JniMethods.goMarketApp(4, null);
        idle();
        assertNull(nextStarted());
        assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goMarketAppOpensOllehMarketWithoutFinishing() {
        // telkind 7 opens the olleh market page and leaves the activity running.
        JniMethods.goMarketApp(7, "p1");
        idle();
        assertOpens("http://market.olleh.com/detail?pid=p1");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goEvvoliaOpensTheStudiosPageInEachStore() {
        // Only telkinds 0, 4, 5 and 8 have a developer page, and the Amazon search term is
        // URL-encoded.
        String[] pages = {"market://search?q=examplestudio", null, null, null, "market://search?q=examplestudio",
                "samsungapps://SellerDetail/YOUR_SELLER_ID", null, null, "amzn://apps/android?s=Example%20Studio%20Corp."};
        for (int telkind = 0; telkind < pages.length; telkind++) {
            JniMethods.goEvvolia(telkind);
            idle();
            if (pages[telkind] != null) assertOpens(pages[telkind]);
        }
        // No call started more than one activity.
        assertNull(nextStarted());
    }
}
