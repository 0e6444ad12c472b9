/*
 * Launches the start screen under Robolectric against a local server and checks what the launch
 * stores and shows. Each test starts CaiboActivity, waits until it starts the home tab screen, and
 * then reads shared preferences or the screen's background. The ad test also runs the
 * LoadingService that the launch queued, because an ad fetched by that service only appears on a
 * later launch. ServerRule gives every test a fresh server, and the ad test edits that server's
 * data in place through reflection.
 */
package com.sylevo.caibo;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.google.gson.JsonObject;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.service.LoadingService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.CaiboServer;

@RunWith(RobolectricTestRunner.class)
public class CaiboActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private final CaiboApp app = (CaiboApp) RuntimeEnvironment.getApplication();

    @Before
    public void grantPermissions() {
        // Runs after ServerRule has started the server, because JUnit rules wrap @Before methods,
        // and before any launch, so the app finds these three permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The array is an out-parameter that hands the launched activity back to the caller, while the
     * method returns the intent for the next screen.
     */
    private Intent launchAndWaitForNextScreen(CaiboActivity[] launched) {
        launched[0] = Robolectric.setupActivity(CaiboActivity.class);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one instead of polling it away on the next round.
        assertTrue(waitFor(() -> (next[0] = next[0] != null ? next[0] : shadowOf(app).getNextStartedActivity()) != null));
        assertEquals("com.sylevo.cp365.ui.activity.CrazyHomeTabActivity", next[0].getComponent().getClassName());
        return next[0];
    }

    /** Runs the LoadingService that a launch started, as Android would, until it stops itself. */
    private void runLoadingService() {
        Intent started;
        do {
            // Skips any other services the launch started. If no LoadingService was queued, this
            // eventually returns null and the next line throws NullPointerException.
            started = shadowOf(app).getNextStartedService();
        } while (!LoadingService.class.getName().equals(started.getComponent().getClassName()));
        // create() followed by startCommand(flags 0, startId 1) mirrors how the system starts the
        // service. The wait lasts until the service calls stopSelf.
        LoadingService service = Robolectric.buildService(LoadingService.class, started).create().startCommand(0, 1).get();
        assertTrue(waitFor(() -> shadowOf(service).isStoppedBySelf()));
    }

    /** The server's ad picture is 90 pixels wide; the default background is not. */
    private static boolean showsTheAd(CaiboActivity launcher) {
        android.graphics.drawable.Drawable background = launcher.findViewById(R.id.loading_framelayoutbg).getBackground();
        return background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap().getWidth() == 90;
    }

    @Test
    public void theLauncherStoresTheServersSettingsAndEntersTheHomeScreen() {
        launchAndWaitForNextScreen(new CaiboActivity[1]);
        // Polled because the settings are written when the server's asynchronous replies arrive,
        // not during setupActivity.
        assertTrue(waitFor(() -> "100".equals(PreferenceUtil.getString(app, "key_currency_ratio"))));
        assertEquals("crystals", PreferenceUtil.getString(app, "key_currency_unit"));
        assertTrue(waitFor(() -> "1".equals(PreferenceUtil.getString(app, "ispermisson"))));
        // The default is true, so this passes only if a stored false exists; an absent key would
        // fail the check.
        assertFalse(PreferenceUtil.getBoolean(app, "is_hide", true));
        assertTrue(waitFor(() -> "1".equals(PreferenceUtil.getString(app, "unloginid"))));
    }

    @Test
    public void theServersStartAdShowsFromTheNextStartWhileInDate() throws Exception {
        CaiboActivity[] first = new CaiboActivity[1];
        launchAndWaitForNextScreen(first);
        // Nothing has been fetched yet on the first launch, so the default background shows.
        assertFalse(showsTheAd(first[0]));
        runLoadingService();
        CaiboActivity[] shown = new CaiboActivity[1];
        launchAndWaitForNextScreen(shown);
        assertTrue(showsTheAd(shown[0]));

        // The field is private, so the test edits the server's live JSON through reflection; the
        // next request reads the changed values.
        Field data = CaiboServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject ad = ((JsonObject) data.get(serverRule.server)).getAsJsonObject("config").getAsJsonObject("startAd");
        // Puts the end date in the past and changes the version, so the next service run fetches
        // an ad that is different and already out of date.
        ad.addProperty("endDate", "2021-01-01 00:00:00");
        ad.addProperty("version", "2");
        runLoadingService();
        CaiboActivity[] expired = new CaiboActivity[1];
        launchAndWaitForNextScreen(expired);
        // The show flag stays true, so only the expired end date keeps the ad off the third
        // launch.
        assertTrue(PreferenceUtil.getBoolean(app, "startpicshow"));
        assertFalse(showsTheAd(expired[0]));
    }
}
