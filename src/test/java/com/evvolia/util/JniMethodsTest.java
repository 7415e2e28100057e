/*
 * Drives JniMethods the way the native side does and checks what reaches Android. It covers
 * intents for sharing, mail and web pages, toasts and dialogs, network checks, analytics events,
 * vibration, unit conversion and device facts. Most calls post their work to the main looper, so a
 * test runs idle before looking at toasts, dialogs or started activities. Calls checked without
 * idle, such as vibrate and exitProgram, take effect at once.
 */
package com.evvolia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class JniMethodsTest extends GameTest {
    /** The intent inside the chooser that was started last. */
    private Intent chosen() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the intent being offered under EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void goshareOffersTheStoreLinkInAChooser() {
        // telkind 0 shares the Google Play web link; the text is two newlines, the link and a
        // trailing newline.
        JniMethods.goshare(0);
        idle();
        Intent shared = chosen();
        assertEquals("Match Fish", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\n\nhttps://play.google.com/store/apps/details?id=com.match.fish.game.pro\n",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        // telkind 8 shares the Amazon web link from callShop instead.
        JniMethods.goshare(8);
        idle();
        assertEquals("\n\nhttp://www.amazon.com/gp/mas/dl/android?p=com.match.fish.game.pro\n",
                chosen().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void kkoCSMailToOffersAMailInAChooser() {
        JniMethods.kkoCSMailTo("help@support.example");
        idle();
        Intent mail = chosen();
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"help@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void openUrlOpensThePrivacyPageForTheSupportAddressOnly() {
        // An address other than the support one starts nothing.
        JniMethods.openUrl("https://other.example/");
        idle();
        assertNull(nextStarted());

        // The support address is not opened itself; a fixed privacy page is opened in its place.
        JniMethods.openUrl("https://support.example/hc/en-us");
        idle();
        assertEquals("https://privacy.example/2019/07/privacy-policy.html", nextStarted().getDataString());
    }

    @Test
    public void goGoogleEvvoliaOpensTheDevelopersPage() {
        JniMethods.goGoogleEvvolia();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", nextStarted().getDataString());
    }

    @Test
    public void toastsShowTheirMessageButNotAnEmptyOne() {
        // An empty message and a null message both show no toast.
        JniMethods.makeToast("");
        JniMethods.makeToastLong(null);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());

        JniMethods.makeToast("short");
        idle();
        // makeToast uses LENGTH_SHORT and makeToastLong uses LENGTH_LONG.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        JniMethods.makeToastLong("long");
        idle();
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void alertShowsADialogTitledWithTheAppName() {
        JniMethods.alert("Saved");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's title is the app label and its message is the argument.
        assertEquals("Match Fish", shadowOf(dialog).getTitle().toString());
        assertEquals("Saved", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void networkChecksFollowTheActiveConnection() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network counts as online, and its type, TYPE_WIFI, is returned.
        assertTrue(JniMethods.checkNet());
        assertEquals(ConnectivityManager.TYPE_WIFI, JniMethods.getConnectedType());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
        // A mobile network that is still CONNECTING counts as offline and gives type -1; the
        // silent check shows no toast.
        assertFalse(JniMethods.checkNetSilent());
        assertEquals(-1, JniMethods.getConnectedType());
        idle();
        assertEquals(0, ShadowToast.shownToastCount());

        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, checkNet returns false and, after idle, shows its toast.
        assertFalse(JniMethods.checkNet());
        assertEquals(-1, JniMethods.getConnectedType());
        idle();
        assertEquals("Please check your network connection and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void analyticsReachFirebaseAndStagesTheAttributionSdk() {
        // An entry needs both a key and a value: the entry without a key and the two without
        // values are dropped. A value that reads as a number, like "12", is logged unquoted, while
        // "stage_12" stays a quoted string.
        JniMethods.sendAnalytics("clear", "{\"params\":[{\"key\":\"level\",\"value\":\"12\"},"
                + "{\"key\":\"where\",\"value\":\"stage_12\"},{\"value\":\"dropped\"},{\"key\":\"note\"},"
                + "{\"key\":\"count\"}]}");
        // A null event name sends nothing, so only two lines reach the FirebaseAnalytics log,
        // counting the screen name.
        JniMethods.sendAnalytics(null, "{\"params\":[{\"key\":\"score\",\"value\":\"1\"}]}");
        JniMethods.sendScreenname("shop");
        idle();
        List<String> sent = logs("FirebaseAnalytics");
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).startsWith("logEvent clear "));
        assertTrue(sent.get(0).contains(" level=12"));
        assertTrue(sent.get(0).contains(" where=\"stage_12\""));
        assertFalse(sent.get(0).contains("dropped"));
        assertFalse(sent.get(0).contains("note") || sent.get(0).contains("count"));
        assertEquals("setCurrentScreen shop", sent.get(1));
        // The screen name and the where value also reach the SdkController log as af_ events with
        // one parameter each.
        assertEquals(Arrays.asList("af_screen_shop {screen_name=shop}", "af_stage_12 {stage=stage_12}"),
                logs("SdkController"));
    }

    @Test
    public void noCheatFindsAListedToolInstalled() {
        // None of the listed tools is installed on a fresh test device.
        assertFalse(JniMethods.noCheat());
        PackageInfo tool = new PackageInfo();
        tool.packageName = "com.cih.gamecih2";
        shadowOf(activity.getPackageManager()).installPackage(tool);
        assertTrue(JniMethods.noCheat());
    }

    @Test
    public void exitProgramFinishesTheActivity() {
        JniMethods.exitProgram();
        // exitProgram finishes the activity at once, with no idle needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vibrationRunsRepeatsAndStops() {
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        JniMethods.vibrate(300);
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());

        long[] pattern = {0, 100, 50, 100};
        JniMethods.vibrateWithPattern(pattern, 1);
        assertArrayEquals(pattern, vibrator.getPattern());
        // The pattern is passed on unchanged with repeat index 1, so it loops from its second
        // entry.
        assertEquals(1, vibrator.getRepeat());

        JniMethods.cancelVibrate();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void unitsFollowTheScreensDensity() {
        // xxhdpi has a density of 3, so 300 px is 100 dp and 100 dp is 300 px.
        assertEquals(100, JniMethods.getPixelToDp(activity, 300));
        assertEquals(300, JniMethods.getDpToPixel(activity, 100));
    }

    @Test
    public void showHeapLogsTheMemoryFigures() {
        JniMethods.showHeap();
        List<String> lines = logs("DEBUG");
        // Eight figures are logged under DEBUG, from the native heap to the JVM's maxMemory.
        assertEquals(8, lines.size());
        assertTrue(lines.get(0).startsWith("nativeHeap: "));
        assertTrue(lines.get(7).startsWith("maxMemory in JVM: "));
    }

    @Test
    public void md5GivesLowercaseHex() {
        // md5 returns the digest as 32 lowercase hex digits, checked against well-known MD5
        // results.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", JniMethods.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", JniMethods.md5(""));
    }

    @Test
    public void deviceFactsComeFromTheDevice() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkCountryIso("kr");
        assertEquals("kr", JniMethods.getCountry());
        // getLanguage is the default Locale's toString, such as en_US.
        assertEquals(Locale.getDefault().toString(), JniMethods.getLanguage());

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        String uuid = UUID.nameUUIDFromBytes("a1b2c3d4e5f60789".getBytes()).toString();
        // Expected to be the name-based (MD5) UUID of the ANDROID_ID's bytes.
        assertEquals(uuid, JniMethods.getDeviceUuid());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "ffff000011112222");
        // Changing ANDROID_ID afterwards still gives the same UUID, so the first result is kept
        // for later calls.
        assertEquals(uuid, JniMethods.getDeviceUuid());

        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setMacAddress("02:1a:2b:3c:4d:5e");
        assertEquals("02:1a:2b:3c:4d:5e", JniMethods.getMacAddress(activity));
        // getMacAddressNoColon strips the colons, so 02:1a:2b:3c:4d:5e becomes 021a2b3c4d5e.
        assertEquals("021a2b3c4d5e", JniMethods.getMacAddressNoColon(activity));
        // getDeviceId gives the same colonless MAC on this device.
        assertEquals("021a2b3c4d5e", JniMethods.getDeviceId());
    }

    @Test
    public void setContinueGameTellsTheGameWithTheTicketFlag() {
        JniMethods.setContinueGame(true);
        idle();
        // true is passed on as useTicket, with false as the second argument.
        assertEquals(Collections.singletonList("NativeContinueGame true false"), logs("NativeMethods"));
    }
}
