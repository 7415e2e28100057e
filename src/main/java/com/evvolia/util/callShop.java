/*
 * Builds ACTION_VIEW intents and plain web links that point at the game's page, or at its
 * developer's page, in one of several stores. The Google Play, Samsung and Amazon intents use each
 * store app's own URI scheme, while the Str methods give http(s) pages for sharing. Only
 * shopProductOllehMarket starts an activity itself; the other methods return an intent for the
 * caller to start.
 */
package com.evvolia.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The store pages that JniMethods opens, one store per telkind: Google Play, SK T store, KT olleh
 * market, LG U+ store, Samsung and Amazon.
 */
public class callShop {
    private static final String SK_PRODUCT = "http://m.tstore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=";
    private static final String KT_PRODUCT = "http://market.olleh.com/detail?pid=";
    private static final String LG_PRODUCT = "http://m.uplusappmarket.com/detail?pid=";
    private static final String SAMSUNG_PRODUCT = "https://galaxystore.samsung.com/detail/";
    private static final String AMAZON_PRODUCT = "http://www.amazon.com/gp/mas/dl/android?p=";

    private static Intent view(String uri) {
        // Uri.parse does not escape, so each argument ends up in the URI exactly as given. Only
        // shopSearchAmazone encodes its query, turning "Example Studio Corp." into
        // "Example%20Studio%20Corp.".
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public static Intent shopProductGoogle(String packageName) {
        return view("market://details?id=" + packageName);
    }

    public static Intent shopSearchGoogle(String query) {
        return view("market://search?q=" + query);
    }

    public static Intent shopProductSK(Activity activity, String productId) {
        return view(SK_PRODUCT + productId);
    }

    public static Intent shopProductKT(String productId) {
        return view(KT_PRODUCT + productId);
    }

    public static Intent shopProductLG(Activity activity, String productId) {
        return view(LG_PRODUCT + productId);
    }

    public static Intent shopProductSamsung(Activity activity, String packageName) {
        return view("samsungapps://ProductDetail/" + packageName);
    }

    public static Intent shopSearchSamsung(Activity activity, String sellerId, String query) {
        return view("samsungapps://SellerDetail/" + sellerId);
    }

    public static Intent shopProductAmazone(Activity activity, String packageName) {
        return view("amzn://apps/android?p=" + packageName);
    }

    public static Intent shopSearchAmazone(Activity activity, String query) {
        return view("amzn://apps/android?s=" + Uri.encode(query));
    }

    public static String shopProductSKStr() {
        // Reads JniMethods.activity, so MainActivity.onCreate must have set it before this is
        // called.
        return SK_PRODUCT + JniMethods.activity.getPackageName();
    }

    public static String shopProductKTStr() {
        return KT_PRODUCT + JniMethods.activity.getPackageName();
    }

    public static String shopProductLGStr() {
        return LG_PRODUCT + JniMethods.activity.getPackageName();
    }

    public static String shopProductSamsungStr(String packageName) {
        // The Samsung and Amazon links take the package name as an argument rather than reading it
        // from the activity.
        return SAMSUNG_PRODUCT + packageName;
    }

    public static String shopProductAmazoneStr(String packageName) {
        return AMAZON_PRODUCT + packageName;
    }

    public static void shopProductOllehMarket(Activity activity, String aid) {
        activity.startActivity(shopProductKT(aid));
    }
}
