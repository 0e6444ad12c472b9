/*
 * Robolectric tests for the UpdateService singleton. serve writes modified sample data to a
 * temporary file, starts a CaiboServer on it and stores its URL under "server_url". network fakes
 * the active connection. Because checks and downloads finish off the main thread, results are
 * polled with waitFor, which idles the main looper between tries. setUp clears FileProvider's
 * static root cache, and tearDown releases the singleton and stops the server so state does not
 * carry into the next test.
 */
package com.sylevo.caibo.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.CaiboServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private CaiboServer server;

    /** The server offers version {@code version} (the app is 1.0), forced below {@code forceBelow}. */
    private void serve(String version, String forceBelow) throws Exception {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/server/sample-data.json")).getAsJsonObject();
        // Overwrites only the two version fields; the rest of the sample data is served unchanged.
        data.getAsJsonObject("version").addProperty("verson", version);
        data.getAsJsonObject("version").addProperty("forceBelow", forceBelow);
        File file = folder.newFile("data.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = CaiboServer.start(file, 0);
        // commit writes synchronously, so the URL is stored before the service first reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server_url", server.baseUrl()).commit();
    }

    private void network(int type, int subtype) {
        // Marks the faked network as available and connected, with the given type and subtype.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** Idles the main looper until the condition holds, for up to about 20 s of real time (Robolectric's clock is fake). */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            // The condition is checked before idling, so one that already holds returns at once;
            // after the last try the method returns false and callers assert on it.
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return false;
    }

    private AlertDialog awaitDialog() throws InterruptedException {
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Intent awaitInstall(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the popped intent, which would otherwise be lost.
        // A null activity means the install intent was started from the application.
        assertTrue(waitFor(() -> (started[0] = activity != null ? shadowOf(activity).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        return started[0];
    }

    private void assertIsTheServersApk(Intent install) throws Exception {
        byte[] expected;
        try (InputStream in = new URL(server.baseUrl() + "download/caibo.apk").openStream()) {
            expected = ByteStreams.toByteArray(in);
        }
        // The install URI comes from the app's FileProvider authority, not from a file path.
        assertEquals("content://com.sylevo.caibo.provider/download/caibo.apk", install.getData().toString());
        // The file must be saved in the app's external files directory and match the server's
        // bytes exactly, not merely in size.
        assertArrayEquals(expected, Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "caibo.apk").toPath()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "caibo.apk").exists());
    }

    @Before
    public void setUp() throws Exception {
        forgetOtherTestsStorage();
    }

    /** FileProvider caches its roots in a static map; each Robolectric test has its own external storage. */
    public static void forgetOtherTestsStorage() throws Exception {
        // Cleared by reflection because the cache is private; entries from an earlier test would
        // point at that test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        UpdateService.getInstance().release();
        // The null check covers a test that failed before serve assigned the server.
        if (server != null) server.stop();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // 2.0 is newer than the app's 1.0, and 1.0 is not below 0.5, so the update is offered but
        // optional.
        serve("2.0", "0.5");
        network(ConnectivityManager.TYPE_WIFI, 0);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Wi-Fi is faked before this call; the test expects a dialog to appear and its positive
        // button to download and install.
        UpdateService.getInstance().checkUpdateQuietly(false, activity);
        AlertDialog dialog = awaitDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("发现新版本:2.0"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertIsTheServersApk(awaitInstall(activity));
    }

    @Test
    public void theSameVersionSaysLatest() throws Exception {
        serve("1.0", "0.5");
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The server offers 1.0, which equals the app version, so this non-quiet check is expected
        // to answer with a dialog.
        UpdateService.getInstance().checkUpdate(null, false, activity);
        assertTrue(shadowOf(awaitDialog()).getMessage().toString().contains("已是最新版"));
    }

    @Test
    public void aCheckAnsweredAfterTheScreenWasReleasedDoesNotBlockTheNextCheck() throws Exception {
        serve("1.0", "0.5");
        Activity activity = Robolectric.setupActivity(Activity.class);
        UpdateService.getInstance().checkUpdate(null, false, activity);
        // Releases while the first check is still running; its late answer must still clear
        // checkInProgress, or the second check would be blocked.
        UpdateService.getInstance().release();
        assertTrue(waitFor(() -> !UpdateService.getInstance().checkInProgress));
        UpdateService.getInstance().checkUpdate(null, false, activity);
        assertTrue(shadowOf(awaitDialog()).getMessage().toString().contains("已是最新版"));
    }

    @Test
    public void aVersionBelowTheForcedOneCannotBeDeclined() throws Exception {
        // forceBelow 1.5 is above the app's 1.0, so the dialog must be non-cancelable and hide the
        // negative button.
        serve("2.0", "1.5");
        network(ConnectivityManager.TYPE_WIFI, 0);
        Activity activity = Robolectric.setupActivity(Activity.class);
        UpdateService.getInstance().checkUpdateQuietly(false, activity);
        AlertDialog dialog = awaitDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("请更新"));
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void aRangedDownloadReassemblesTheFileByteForByte() throws Exception {
        serve("2.0", "0.5");
        // Uses a slow mobile network type and calls startDownload directly, with no activity; the
        // result must still match the server's file byte for byte.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        UpdateService.getInstance().startDownload(server.baseUrl() + "download/caibo.apk");
        assertIsTheServersApk(awaitInstall(null));
    }
}
