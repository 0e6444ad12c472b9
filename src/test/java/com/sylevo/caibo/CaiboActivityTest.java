package com.sylevo.caibo;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.sylevo.caibo.activity.PreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CaiboActivityTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Rule
    public ServerRule serverRule = new ServerRule();

    private final CaiboApp app = (CaiboApp) RuntimeEnvironment.getApplication();

    @Before
    public void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent launchAndWaitForNextScreen(CaiboActivity[] launched) {
        launched[0] = Robolectric.setupActivity(CaiboActivity.class);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = next[0] != null ? next[0] : shadowOf(app).getNextStartedActivity()) != null));
        assertEquals("com.sylevo.cp365.ui.activity.CrazyHomeTabActivity", next[0].getComponent().getClassName());
        return next[0];
    }

    private void writeStartAd(long start, long end) throws Exception {
        File dir = new File(app.getExternalCacheDir() + "/sylevo/caibo");
        dir.mkdirs();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String conf = "{\"startDate\":\"" + format.format(new Date(start)) + "\",\"endDate\":\"" + format.format(new Date(end))
                + "\",\"version\":\"3\",\"clickUrl\":\"http://127.0.0.1/ad\",\"adPic\":[\"ad.png\"]}";
        Files.write(new File(dir, "StartAd.conf").toPath(), conf.getBytes(StandardCharsets.UTF_8));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "ad.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** The ad picture written by writeStartAd is 4 pixels wide; the default background is not. */
    private static boolean showsTheAd(CaiboActivity launcher) {
        android.graphics.drawable.Drawable background = launcher.findViewById(R.id.loading_framelayoutbg).getBackground();
        return background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap().getWidth() == 4;
    }

    @Test
    public void theLauncherStoresTheServersSettingsAndEntersTheHomeScreen() {
        launchAndWaitForNextScreen(new CaiboActivity[1]);
        assertTrue(waitFor(() -> "100".equals(PreferenceUtil.getString(app, "key_currency_ratio"))));
        assertEquals("crystals", PreferenceUtil.getString(app, "key_currency_unit"));
        assertTrue(waitFor(() -> "1".equals(PreferenceUtil.getString(app, "ispermisson"))));
        assertFalse(PreferenceUtil.getBoolean(app, "is_hide", true));
        assertTrue(waitFor(() -> "1".equals(PreferenceUtil.getString(app, "unloginid"))));
    }

    @Test
    public void aStartAdInDateIsShownAndAnExpiredOneIsNot() throws Exception {
        long now = System.currentTimeMillis();
        writeStartAd(now - DAY, now + DAY);
        CaiboActivity[] shown = new CaiboActivity[1];
        launchAndWaitForNextScreen(shown);
        assertFalse(PreferenceUtil.getBoolean(app, "startpicshow"));
        assertTrue(showsTheAd(shown[0]));

        writeStartAd(now - 3 * DAY, now - DAY);
        CaiboActivity[] expired = new CaiboActivity[1];
        launchAndWaitForNextScreen(expired);
        assertTrue(PreferenceUtil.getBoolean(app, "startpicshow"));
        assertFalse(showsTheAd(expired[0]));
    }
}
