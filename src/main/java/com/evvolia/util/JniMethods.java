/*
 * Static entry points for platform services: ad setup, purchase calls forwarded to PaymentManager,
 * analytics events, vibration, toasts and dialogs, store and share intents, and device
 * identifiers. All state is static and shared. The activity field must be assigned before nearly
 * any method runs. init_admob and initFirebase must run before the ad and analytics calls that
 * read the fields they set. Most UI work is wrapped in a Runnable and posted to handler, so it
 * runs later on that handler's looper thread rather than on the caller's. Store-related calls
 * branch on an integer telkind that picks which intent or URL to use.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.bundled.sdk.SdkController;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.match.fish.game.pro.R;
import com.evvolia.payment.PaymentManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class JniMethods {
    private static final String TAG = "JniMethods";
    /**
     * Must be set to the running activity before calling almost anything here. Every
     * system-service lookup, intent launch and toast goes through it, so a null value throws
     * NullPointerException.
     */
    public static Activity activity = null;
    /**
     * Null until init_admob runs; createMidAd, hideMidAd, createAd, hideAd and createFullAD
     * dereference it without a check.
     */
    public static EvvoliaAdMob mxAdmob = null;
    public static AdmobReward mxAdmobReward = null;

    /**
     * Returned as is by checkSoundMode; nothing in this class assigns it, so it stays false unless
     * other code changes it.
     */
    public static boolean bMute = false;

    public static final boolean AD_BANNER_ON = false;
    /**
     * FULLADON below is defined as this value, so switching mid ads on also switches that flag on.
     */
    public static final boolean AD_MID_ON = false;

    public static final boolean BANNER_TEST_DEVICE = false;

    /**
     * Set by initFirebase; the posted analytics Runnables dereference it, so initFirebase must run
     * before they execute.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    //광고 common
    public static final boolean FULLADON = AD_MID_ON;
    /**
     * Each ad slot pairs an id with the ca-mb- prefix with a standard unit id. createMidAd,
     * createAd and createFullAD pass both to EvvoliaAdMob.
     */
    public static final String MidAdId = "ca-app-pub-1/1";
    public static final String FullAdID = "ca-app-pub-1/1";
    public static final String AdId = "ca-app-pub-1/1";
    public static final String ADX_MIDAD_UNIT_ID = "ca-mb-app-pub-1/1";
    public static final String ADX_INTERAD_UNIT_ID = "ca-mb-app-pub-1/1";
    public static final String ADX_AD_UNIT_ID = "ca-mb-app-pub-1/1";

    /**
     * Passed to MobileAds.initialize in init_admob; the two reward unit ids below go to
     * AdmobReward.
     */
    private static final String APP_ID = "ca-app-pub-1~1";
    private static final String AD_UNIT_REWARD_ID = "ca-app-pub-1/1";
    private static final String ADX_UNIT_REWARD_ID = "ca-mb-app-pub-1/oceanmatchpuzzle_aos_rvideo_01";

    public static final boolean DEBUG = false;

    /**
     * Created when the class is initialized, so it binds to the looper of whichever thread first
     * touches JniMethods. That thread needs a Looper or the constructor throws, and every
     * handler.post below runs on that thread.
     */
    public static Handler handler=new Handler();

    /**
     * Request code matched in onActivityResult; a result carrying any other code is ignored here.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 19199;

    public static void onActivityResult(int requestCode, int resultCode,
                                        Intent data) {
        if (requestCode == PLUS_ONE_REQUEST_CODE) {
            click_plusBtn();
        }
    }


    /**
     * Call once, after activity is set: MobileAds is initialized with APP_ID before the two ad
     * objects are built, and both are constructed with activity.
     */
    public static void init_admob() {
        MobileAds.initialize(activity.getApplicationContext(), APP_ID);
        mxAdmob = new EvvoliaAdMob(activity);

        mxAdmobReward = new AdmobReward(activity,AD_UNIT_REWARD_ID, ADX_UNIT_REWARD_ID);
    }


    /**
     * Same test as checkNetSilent, but a false result also queues a short toast asking the user to
     * check the connection.
     */
    public static boolean checkNet() {
        if (!checkNetSilent()) {
            makeToast("Please check your network connection and try again.");
            return false;
        }
        return true;
    }

    /**
     * Returns true only when there is an active network and it reports connected; no active
     * network, as in airplane mode, gives false.
     */
    public static boolean checkNetSilent() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        if(activeNetwork != null)
            isConnected = activeNetwork.isConnected();

        return (isConnected);
    }
    /**
     * Returns the ConnectivityManager type constant (TYPE_WIFI, TYPE_MOBILE or TYPE_WIMAX) of the
     * active network when it is available and in state CONNECTED. Any other network type, a
     * missing active network or a missing manager yields -1.
     */
    public static int getConnectedType() { ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE); if (cm != null) { NetworkInfo active = cm.getActiveNetworkInfo(); if (active != null && active.isAvailable()) { if (active.getType() == ConnectivityManager.TYPE_WIFI && active.getState() == NetworkInfo.State.CONNECTED) return ConnectivityManager.TYPE_WIFI; if (active.getType() == ConnectivityManager.TYPE_MOBILE && active.getState() == NetworkInfo.State.CONNECTED) return ConnectivityManager.TYPE_MOBILE; if (active.getType() == ConnectivityManager.TYPE_WIMAX && active.getState() == NetworkInfo.State.CONNECTED) return ConnectivityManager.TYPE_WIMAX; } } return -1; }


    /**
     * Passes straight through to PaymentManager; the three payment methods add no checks or
     * threading of their own.
     */
    public static void purchase(String productId, String developerPayload, int userData) {
        PaymentManager.purchase(productId, developerPayload, userData);
    }

    public static String getPayment() {
        return PaymentManager.getPayment();
    }

    public static void confirmPayment(final int index) {
        PaymentManager.confirmPayment(index);
    }

    /**
     * Expects JSON shaped like {"params":[{"key":"k","value":"v"},...]}. A null param_json logs
     * nothing at all, a null event_name parses the params but logs no event, and entries with a
     * null key or value are skipped. The work runs later on the handler's looper.
     */
    public static void sendAnalytics(final String event_name, final String param_json) {
        handler.post(new Runnable() {
            public void run() {

                if(param_json!=null) {
                    JsonParser parser = new JsonParser();
                    // Reads the params array from the top-level object; input without that key, or
                    // where it is not an array, throws on the handler thread.
                    JsonArray params = parser.parse(param_json).getAsJsonObject().get("params").getAsJsonArray();
                    Gson gson = new Gson();
                    Bundle bundle = new Bundle();
                    for (int i = 0; i < params.size(); i++) {
                        // Gson fills AnalyticsParm's key and value fields from the element's
                        // fields of the same names; other fields in the element are ignored.
                        AnalyticsParm param = gson.fromJson(params.get(i), AnalyticsParm.class);

                        if (param.key != null && param.value != null) {
                            // Keys ending in value, level, score or count are sent as numbers:
                            // {"key":"stage_level","value":"12"} becomes putLong("stage_level",
                            // 12). A value that is not a whole number makes Long.valueOf throw
                            // NumberFormatException.
                            if (param.key.endsWith("value") || param.key.endsWith("level") || param.key.endsWith("score") || param.key.endsWith("count")) {
                                bundle.putLong(param.key, Long.valueOf(param.value));
                            } else {
                                bundle.putString(param.key, param.value);
                                // Only string-typed params reach this check. A value such as
                                // stage_3 also records stage -> stage_3 with SdkController and
                                // tracks the event af_stage_3.
                                if (param.value.startsWith("stage_")) {
                                    SdkController.addEventToMap("stage", param.value);
                                    SdkController.trackCustomEvent("af_" + param.value);
                                }
                            }
                        }
                    }

                    // The bundle holds every accepted param; for duplicate keys the last value put
                    // wins.
                    if (event_name != null) mFirebaseAnalytics.logEvent(event_name, bundle);

                }
            }
        });
    }

    /**
     * Posts the update; a null key or value makes the posted Runnable do nothing.
     */
    public static void sendUserProperty(final String key, final String value) {
        handler.post(new Runnable() {
            public void run() {
                if(key!=null && value!=null) mFirebaseAnalytics.setUserProperty(key, value);
            }
        });

    }

    public static void sendScreenname (final String screenname) {
        handler.post(new Runnable() {
            public void run() {
                // Only this posted call is guarded by the null check.
                if(screenname!=null) mFirebaseAnalytics.setCurrentScreen(activity, screenname, null );
            }
        });
        // These three lines run at once on the caller's thread, before the posted screen update,
        // and are not covered by the null check above.
        Log.d("robin_screen_name",screenname);
        SdkController.addEventToMap("screen_name", screenname);
        SdkController.trackCustomEvent("af_screen_" + screenname);
    }


    public static void setSubscribeTopic(final String topic) {
        handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    public static void setUnsubscribeTopic(final String topic) {
        handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Must run after activity is set and before any posted analytics work executes.
     */
    public static void initFirebase() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Gson target for one params element in sendAnalytics. key and value stay null when the
     * element lacks them, and sendAnalytics skips such entries.
     */
    private class AnalyticsParm {
        String key;
        String value;
    }

    /**
     * Returns true when any installed package name contains one of the four listed substrings, and
     * false otherwise, so true means at least one listed package was found.
     */
    public static boolean noCheat()
    {
        boolean bCheat = false;

        final PackageManager pm = activity.getPackageManager();
        //get a list of installed apps.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        int numApps = packages.size();
        // Keeps scanning after a match; the result depends only on whether any package matched, so
        // the list order does not matter.
        for (int i = 0; i < numApps; i++) {
            if ((packages.get(i).packageName.indexOf("com.cih.gamecih2") != -1) ||
                    (packages.get(i).packageName.indexOf("com.cih.game_cih") != -1) ||
                    (packages.get(i).packageName.indexOf("cn.maocai.gamekiller") != -1) ||
                    (packages.get(i).packageName.indexOf("idv.aqua.bulldog") != -1))
                bCheat = true;
        }

        return bCheat;
    }

    /**
     * Finishes the activity on the caller's thread; the call is not posted to handler.
     */
    public static void exitProgram() {
        activity.finish();
    }

    public static void click_plusBtn() {
    }





    /**
     * Posts the call so NativeContinueGame runs on the handler thread; the second argument is
     * always false from here.
     */
    public static void setContinueGame(final boolean useTicket) {
        handler.post(new Runnable() {
            public void run() {
                NativeMethods.NativeContinueGame(useTicket, false);
            }
        });
    }

    public static boolean checkSoundMode() {
        return bMute;
    }

    public static void checkAgree() {
        handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * pattern alternates wait and vibrate times in milliseconds, starting with a wait. repeat is
     * the index to loop back to, or -1 for a single pass. For example {0, 100, 50, 100} with -1
     * buzzes 100 ms, pauses 50 ms, then buzzes 100 ms.
     */
    public static void vibrateWithPattern(long[] pattern, int repeat) {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(pattern, repeat);
    }

    public static void vibrate(long duration) {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(duration);
        //Cancel with "cancel()"
    }

    /**
     * Stops any vibration started by vibrate or vibrateWithPattern, including a repeating pattern.
     */
    public static void cancelVibrate() {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        v.cancel();
    }

    /**
     * Needs init_admob first. The medium rectangle is placed at the top, centred horizontally, and
     * given both mid ad unit ids.
     */
    public static void createMidAd() {
        mxAdmob.createMiddleAd(AdSize.MEDIUM_RECTANGLE,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ADX_MIDAD_UNIT_ID,
                MidAdId);
    }

    public static void requestMidAd() {
    }



    public static int showMidAd(int kind) {
        return 0;
    }

    /**
     * Hides through EvvoliaAdMob with false; requires init_admob to have run.
     */
    public static void hideMidAd() {
        mxAdmob.middleOnlyView(false);
    }

    /**
     * Divides by the density scale densityDpi / 160. At 480 dpi the scale is 3, so 300 px gives
     * 100 dp. The fraction is truncated, and any exception leaves 0.
     */
    public static int getPixelToDp(Context context, int pixel) {
        float dp = 0;
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            dp = pixel / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        } catch (Exception e) {
        }
        return (int) dp;
    }

    /**
     * Multiplies by the display density via applyDimension. With density 3.0, 50 dp gives 150 px,
     * truncated to int; 0 if an exception occurs.
     */
    public static int getDpToPixel(Context context, int dp) {
        float px = 0;
        try {
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
        }
        return (int) px;
    }


    /**
     * Scales dp, a height on a layout baseHeight units tall, to real pixels and checks that it
     * fits a smart banner. With a 1920 px screen, baseHeight 1280 and dp 130: 130 * 1.5 = 195 px,
     * compared with the smart banner's pixel height.
     */
    public static boolean canSmartBanner(Context context, int dp, int baseHeight) {
        boolean result = false;
        // Stays 0 if reading the metrics fails, which makes the scaled height 0.
        int hPixel = 0;
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            hPixel = metrics.heightPixels;
        } catch (Exception e) {
        }

        int adBannerH = AdSize.SMART_BANNER.getHeightInPixels(context);
        // baseHeight 0 makes the float ratio infinite, so any positive dp passes. The cast
        // truncates before the comparison.
        result = ((int) (dp * ((float) hPixel / (float) baseHeight)) >= adBannerH);

        return result;
    }

    /**
     * Same calculation as canSmartBanner, checked against the standard banner's pixel height
     * instead.
     */
    public static boolean canBanner(Context context, int dp, int baseHeight) {
        boolean result = false;
        int hPixel = 0;
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            hPixel = metrics.heightPixels;
        } catch (Exception e) {
        }

        int adBannerH = AdSize.BANNER.getHeightInPixels(context);
        result = ((int) (dp * ((float) hPixel / (float) baseHeight)) >= adBannerH);

        return result;
    }

    /**
     * Needs init_admob first; builds a smart banner at the top centre with both banner unit ids.
     */
    public static void createAd() {
        mxAdmob.createBannerAd(AdSize.SMART_BANNER,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, ADX_AD_UNIT_ID,
                AdId, 130, 1280);
    }

    public static void showAd(int kind) {
    }

    /**
     * Requires init_admob to have run, like the other mxAdmob calls.
     */
    public static void hideAd() {
        mxAdmob.bannerOnlyView(false);
    }


    public static void requestFullAd() {
    }

    public static void showFullAd() {
    }

    public static void createFullAD()
    {
        // Needs init_admob first; passes the interstitial ADX id and FullAdID.
        mxAdmob.createFullAd(ADX_INTERAD_UNIT_ID, FullAdID);
    }



    /**
     * All figures are in KiB (bytes / 1024.0). System.gc() only requests a collection, so the free
     * figures may still include garbage.
     */
    public static void showHeap() {
        System.gc();
        double freeSize = 0L;
        double totalSize = 0L;
        double maxSize = 0L;
        double heapNativeSize = 0L;
        final Runtime info = Runtime.getRuntime();
        freeSize = info.freeMemory()/1024.0;
        totalSize = info.totalMemory()/1024.0;
        maxSize = info.maxMemory()/1024.0;
        // Native heap figures come from android.os.Debug and are separate from the JVM heap
        // figures below.
        heapNativeSize = Debug.getNativeHeapSize()/1024.0;
        double heapFreeSize = Debug.getNativeHeapFreeSize()/1024.0;
        double heapAllocSize = Debug.getNativeHeapAllocatedSize()/1024.0;
        Log.d("DEBUG", "nativeHeap: "+ heapNativeSize);
        Log.d("DEBUG", "nativeHeapFree: "+ heapFreeSize);
        Log.d("DEBUG", "nativeHeapUsed : "+ heapAllocSize);
        Log.d("DEBUG", "------------------------------");

        // JVM usage is derived as total minus free: a total of 65536 KiB with 16384 KiB free logs
        // 49152 KiB used.
        Log.d("DEBUG", "Memory used by JVM: " + (totalSize-freeSize));
        Log.d("DEBUG", "freeMemory in JVM: " + freeSize);
        Log.d("DEBUG", "totalMemory in JVM : " + totalSize);
        Log.d("DEBUG", "maxMemory in JVM: " + maxSize);
    }

    /**
     * Posts the store launch, then always finishes the activity and calls NativeGoEnd, even when
     * telkind matches no branch or is 7, which opens nothing.
     */
    public static void goUpdate(final int telkind, final String aid) {
        handler.post(new Runnable() {
            public void run() {
                if (telkind == 0) {
                    Intent i = callShop.shopProductGoogle(aid);
                    // OR-ing in getFlags keeps whatever flags callShop already set while adding
                    // single-top and clear-top; the same pattern repeats in each branch.
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | i.getFlags());
                    activity.startActivity(i);
                } else if (telkind == 1) {
                    Intent i1 = callShop.shopProductSK(activity, aid);
                    i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | i1.getFlags());
                    activity.startActivity(i1);
                } else if (telkind == 2) {
                    Intent i1 = callShop.shopProductKT(aid);
                    i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | i1.getFlags());
                    activity.startActivity(i1);
                } else if (telkind == 3) {
                    Intent i1 = callShop.shopProductLG(activity, aid);
                    i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | i1.getFlags());
                    activity.startActivity(i1);
                } else if (telkind == 4) {
                    // telkind 4 builds the same intent as 0.
                    Intent i1 = callShop.shopProductGoogle(aid);
                    i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | i1.getFlags());
                    activity.startActivity(i1);
                } else if (telkind == 5) {
                    Intent i1 = callShop.shopProductSamsung(activity, aid);
                    i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | i1.getFlags());
                    activity.startActivity(i1);
                } else if (telkind == 6) {
                    if (aid.startsWith("http://")) {
                        openUrl(aid);
                    } else {
                        try {
                            String uri = "appstore://store?packageName=" + aid;
                            Intent marketLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            // If no installed app handles the appstore scheme, startActivity
                            // throws and the catch falls back to the web detail page for the same
                            // id.
                            activity.startActivity(marketLaunch);
                        } catch (Exception e) {
                            e.printStackTrace();
                            openUrl("http://m.nstore.naver.com/appstore/web/detail.nhn?originalProductId=" + aid);
                        }
                    }
                } else if (telkind == 7) {
                } else if (telkind == 8) {
                    Intent i1 = callShop.shopProductAmazone(activity, aid);
                    i1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | i1.getFlags());
                    activity.startActivity(i1);
                }
                // If startActivity throws in branches 0 to 5 or 8, nothing there catches it, so
                // the exception leaves run before these two lines.
                activity.finish();
                NativeMethods.NativeGoEnd();
            }
        });
    }

    /**
     * Only queues SubThreadMarketApp on handler. The network check and store launch happen when it
     * runs, after this log line.
     */
    public static void goMarketApp(final int telkind, final String aid) {
        handler.post(new JniMethods.SubThreadMarketApp(telkind, aid));
        Log.d("Review","goMarketApp");
    }

    public static void goshare(final int telkind) {
        handler.post(new Runnable() {
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    // The subject is always the app name; only the text body depends on telkind.
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));

                    // Every telkind other than 8 shares the Play Store details link built from
                    // GPLUS_ONE_URL plus this app's package name, wrapped in blank lines.
                    if (telkind == 0) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 1) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 2) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 3) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 4) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 5) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 6) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 7) {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    } else if (telkind == 8) {
                        // telkind 8 builds its link from a different store address, still keyed by
                        // the package name.
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\nhttp://www.amazon.com/gp/mas/dl/android?p="+activity.getPackageName()+"\n");
                    } else {
                        intent.putExtra(Intent.EXTRA_TEXT, "\n\n"+GPLUS_ONE_URL+activity.getPackageName()+"\n");
                    }

                    // Any exception, including a failed chooser launch, is printed and swallowed,
                    // so a failed share shows the user nothing.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.mx_sharevia)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Base link; appending a package name, as goshare does, gives that app's details page.
     */
    public static final String GPLUS_ONE_URL = "https://play.google.com/store/apps/details?id=";
    public static void plusBtn_pos(float x, float y, float deviceX, float deviceY, float imgX, float imgY) {

    }

    public static void plusBtn_visible(boolean visible, boolean reset) {

    }

    public static void refresh_plusBtn() {
    }

    public static void init_plusBtn() {

    }

    /**
     * Posts a developer search. telkind 0 and 4 run the same search, and 5, 6 and 8 each use their
     * own target. 1 to 3, 7 and any other value do nothing.
     */
    public static void goEvvolia(final int telkind) {

        handler.post(new Runnable() {
            public void run() {
                if (telkind == 0) {
                    activity.startActivity(callShop.shopSearchGoogle("examplestudio"));
                } else if (telkind == 4) {
                    activity.startActivity(callShop.shopSearchGoogle("examplestudio"));
                } else if (telkind == 5) {
                    activity.startActivity(callShop.shopSearchSamsung(activity, "YOUR_SELLER_ID", "examplestudio"));
                } else if (telkind == 6) {
                    try {
                        openUrl("http://m.nstore.naver.com/appstore/s2/web/search/appSearch.nhn?t=apps&fs=apps&q=examplestudio");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (telkind == 7) {


                } else if (telkind == 8) {
                    activity.startActivity(callShop.shopSearchAmazone(activity, "Example Studio Corp."));
                }
            }
        });

        Log.d("Review","goEvvolia");
    }


    public static void goEvvoliaYouTube() {
    }
    /**
     * Posts the work and logs at once. Only an exact match on the support address starts an
     * activity, and that opens the privacy page. Any other string does nothing, and a null url
     * throws inside equals and is swallowed with every other exception.
     */
    public static void openUrl(final String url) {

        handler.post(new Runnable() {

            public void run() {
                try {

                    // only the support page is redirected to the privacy policy page
                    if (url.equals("https://support.example/hc/en-us")) {

                        Uri uri = Uri.parse("https://privacy.example/2019/07/privacy-policy.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                        Log.d("robin","robin_jnimethod");
                    }

                } catch (Exception e) {
                }

            }
        });
        Log.d("Review","openUrl");
    }


    /**
     * Builds an ACTION_SEND intent typed message/rfc822 so the chooser lists mail apps, with email
     * as the single recipient; no subject or body is set.
     */
    public static void kkoCSMailTo(final String email) {
        handler.post(new Runnable() {

            public void run() {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
                activity.startActivity(Intent.createChooser(emailIntent, "Send Email"));
            }
        });

    }

    /**
     * A null or empty message posts nothing; otherwise the toast is shown later on the handler
     * thread, using activity.
     */
    public static void makeToast(final String message) {
        if (message != null && message.length() > 0) {
            handler.post(new Runnable() {

                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Same rules as makeToast, with the long duration.
     */
    public static void makeToastLong(final String message) {
        if (message != null && message.length() > 0) {
            handler.post(new Runnable() {

                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Hashes s.getBytes(), which uses the platform default charset, and returns 32 lowercase hex
     * digits. The empty string comes back only if the MD5 digest is unavailable; a null s throws.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending: byte -1 becomes ff
                // rather than ffffffff.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit values: 0x0a gives "a", which becomes "0a", so every byte
                // takes exactly two characters.
                while (h.length() < 2) {
                    h = "0" + h;
                }

                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            android.util.Log.e("ADD TEST DEVICE", "ADD TEST DEVICE ERROR!!");
        }
        return "";
    }

    public static String getPhoneNumber() {
        return "";
    }

    /**
     * Returns the lowercase ISO country code of the network the phone is registered on, which is
     * empty when that is unavailable.
     */
    public static String getCountry() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkCountryIso();
    }

    public static String getLanguage() {
        // Locale.toString joins language and country with an underscore, such as en_US, or gives
        // just the language when there is no country.
        return Locale.getDefault().toString();
    }

    /**
     * File and key under which getDeviceUuid keeps its UUID, in private mode.
     */
    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";

    public static String getDeviceUuid() {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        final String id = prefs.getString(PREFS_DEVICE_ID, null);

        // A stored value is parsed back through UUID.fromString, so a malformed entry in the file
        // throws IllegalArgumentException instead of being returned.
        if (id != null) {
            // Use the ids previously computed and stored in the prefs file
            return UUID.fromString(id).toString();

        } else {

            final String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Use the Android ID unless it's the known broken value, in which case fall back
            // on a random UUID; the result is stored in the prefs file
            UUID uuid;
            try {
                if (!"9774d56d682e549c".equals(androidId)) {
                    // Builds a name-based UUID from the ID's UTF-8 bytes, so the same ANDROID_ID
                    // always yields the same UUID. The random branch differs each time it runs,
                    // but its result is saved below.
                    uuid = UUID.nameUUIDFromBytes(
                            androidId.getBytes("utf8"));
                } else {
                    uuid = UUID.randomUUID();
                }
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this only turns the checked exception
                // into an unchecked one.
                throw new RuntimeException(e);
            }
            // commit writes synchronously, so the id is stored before returning and later calls
            // take the stored branch.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
            return uuid.toString();
        }
    }

    /**
     * Strips colons from getMacAddress: aa:bb:cc:dd:ee:ff gives aabbccddeeff. When getMacAddress
     * fell back to the UUID, its hyphens stay.
     */
    public static String getDeviceId() {
        String deviceId = getMacAddress(activity);
        deviceId = deviceId.replace(":", "");

        if (deviceId == null)
            deviceId = "";

        return deviceId;
    }

    /**
     * Reads the Wi-Fi MAC through WifiManager. Any exception, such as a missing Wi-Fi service,
     * falls back to getDeviceUuid, and a null address becomes an empty string, so the result is
     * never null.
     */
    public static final String getMacAddress(Context context) {
        String macAddr = "";

        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            macAddr = wifiInfo.getMacAddress();

        } catch (Exception e) {
            e.printStackTrace();
            macAddr = getDeviceUuid();
        }

        if (macAddr == null)
            return "";

        return macAddr;
    }

    /**
     * Gives the same string as getDeviceId.
     */
    public static final String getMacAddressNoColon(Context context) {
        String deviceId = getMacAddress(activity);

        deviceId = deviceId.replace(":", "");
        return deviceId;

    }


    /**
     * Runnable queued by goMarketApp that checks the network and opens a store page chosen by
     * telkind, finishing the activity in most branches.
     */
    private static class SubThreadMarketApp implements Runnable {
        private int telkind;
        private String aid;

        public SubThreadMarketApp(int telkind, String aid) {
            this.aid = aid;
            this.telkind = telkind;
        }

        /**
         * It runs on handler's thread. When that is not the main looper, each activity launch is
         * reposted to the main looper; otherwise it happens inline.
         */
        public void run() {
            Handler mainHandler = null;
            boolean needRunOnUIThread = false;
            if (Looper.myLooper() == null || Looper.getMainLooper() != Looper.myLooper()){
                mainHandler = new Handler(Looper.getMainLooper());
                needRunOnUIThread = true;
            }

            // With no connection nothing opens and only a toast is queued.
            if (JniMethods.checkNetSilent()) {
                if (telkind == 0) {
                    if (aid.startsWith("http://")) {
                        if (needRunOnUIThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    activity.startActivity(callShop.shopProductGoogle("com.evvolia.photoface"));
                                    activity.finish();
                                    JniMethods.openUrl(aid);
                                }
                            });
                            Log.d("Review","goMarketApp Telkind 0 StartURL");
                        } else {
                            activity.startActivity(callShop.shopProductGoogle("com.evvolia.photoface"));
                            activity.finish();
                            JniMethods.openUrl(aid);
                            Log.d("Review","goMarketApp Telkind 0 StartURL Else");
                        }
                    } else {
                        if (needRunOnUIThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    activity.startActivity(callShop.shopSearchGoogle("com.evvolia.photoface"));
                                    activity.finish();
                                }
                            });
                            Log.d("Review","goMarketApp Telkind 0 ");
                        } else {
                            activity.startActivity(callShop.shopSearchGoogle("com.evvolia.photoface"));
                            activity.finish();
                            Log.d("Review","goMarketApp Telkind 0 Else");
                        }
                    }
                } else if (telkind == 1) {
                    // telkind 1 to 3 are never reposted: openUrl queues its own work on handler,
                    // and finish runs on the current thread.
                    openUrl(callShop.shopProductSKStr());
                    activity.finish();
                    Log.d("Review","goMarketApp Telkind 1");
                } else if (telkind == 2) {
                    openUrl(callShop.shopProductKTStr());
                    activity.finish();
                    Log.d("Review","goMarketApp Telkind 2");
                } else if (telkind == 3) {
                    openUrl(callShop.shopProductLGStr());
                    activity.finish();
                    Log.d("Review","goMarketApp Telkind 3");
                } else if (telkind == 4) {
                    // A null aid opens the fixed product page; otherwise aid is handed to openUrl.
                    if (aid == null) {
                        if (needRunOnUIThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    activity.startActivity(callShop.shopProductGoogle("com.evvolia.photoface"));
                                    activity.finish();
                                }
                            });
                            Log.d("Review","goMarketApp Telkind 4");
                        } else {
                            activity.startActivity(callShop.shopProductGoogle("com.evvolia.photoface"));
                            activity.finish();
                            Log.d("Review","goMarketApp Telkind 4 ELSE");
                        }


                    } else {
                        if (needRunOnUIThread) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    openUrl(aid);
                                    activity.finish();
                                }
                            });
                            Log.d("Review","goMarketApp Telkind 4 ELSE OPENURL");
                        } else {
                            openUrl(aid);
                            activity.finish();
                            Log.d("Review","goMarketApp Telkind 4 ELSE OPENURL ELSE");
                        }

                    }
                } else if (telkind == 5) {
                    // telkind 5, 6 and 8 pass a store link to openUrl and then finish the
                    // activity.
                    if (needRunOnUIThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                openUrl(callShop.shopProductSamsungStr("com.evvolia.photoface"));
                                activity.finish();
                            }
                        });
                        Log.d("Review","goMarketApp Telkind Samsung");
                    } else {
                        openUrl(callShop.shopProductSamsungStr("com.evvolia.photoface"));
                        activity.finish();
                        Log.d("Review","goMarketApp Telkind Samsung Else");
                    }
                } else if (telkind == 6) {
                    if (needRunOnUIThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                openUrl("http://m.nstore.naver.com/appstore/web/detail.nhn?originalProductId=" + aid);
                                activity.finish();
                            }
                        });
                        Log.d("Review","goMarketApp Telkind nstore ");
                    } else {
                        openUrl("http://m.nstore.naver.com/appstore/web/detail.nhn?originalProductId=" + aid);
                        activity.finish();
                        Log.d("Review","goMarketApp Telkind nstore  else");
                    }
                } else if (telkind == 7) {
                    // telkind 7 hands activity and aid to callShop and is the only matched branch
                    // that leaves the activity running.
                    if (needRunOnUIThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callShop.shopProductOllehMarket(activity, aid);
                            }
                        });
                        Log.d("Review","goMarketApp Telkind 7");
                    } else {
                        callShop.shopProductOllehMarket(activity, aid);
                    }
                } else if (telkind == 8) {
                    if (needRunOnUIThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                openUrl(callShop.shopProductAmazoneStr("com.evvolia.photoface"));
                                activity.finish();
                            }
                        });
                        Log.d("Review","goMarketApp Telkind Amazon");

                    } else {
                        openUrl(callShop.shopProductAmazoneStr("com.evvolia.photoface"));
                        activity.finish();
                        Log.d("Review","goMarketApp Telkind Amazon else");

                    }
                }

            } else {
                makeToast("Please check internet connection.");
            }
        }
    }

    /**
     * Posts an alert titled with the app name. The OK button has no listener, so pressing it only
     * dismisses the dialog.
     */
    public static void alert(final String message) {
        handler.post(new Runnable() {
            public void run() {
                new AlertDialog.Builder(JniMethods.activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.app_name)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show();
            }
        });
    }

    /**
     * Not posted: the developer page intent starts on the caller's thread straight away.
     */
    public static void goGoogleEvvolia() {
        Log.d("robin","more_games");
        Intent googlePlayStore = new Intent(Intent.ACTION_VIEW);
        googlePlayStore.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev"));
        activity.startActivity(googlePlayStore);
    }

    public static void goWithMob() {
    }

    public static void sendPaymentInfo(String productId, String orderId, String currency, float price, String payload) {
    }

    public static void sendTrackerInfo(String category, String action, String label, long value) {
    }

    public static void sendTrackerInfo(String screen, String category, String action, String label, long value) {
    }

    public static void sendTrackerScreenInfo(String screen) {
    }

}
