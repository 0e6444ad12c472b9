/*
 * Walks the app from a start screen through up to ten screens against a local server, printing
 * each screen's visible text and saving a PNG of it. System properties choose the data file
 * (start.data), the output folder (start.out), the first activity (start.activity, or else the
 * manifest's launcher) and string extras (start.extra.*). After each screen is set up, the loop
 * idles the looper for up to three real seconds waiting for the next started activity, takes the
 * screenshot, and then builds the next screen from that intent.
 */
package com.sylevo.caibo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.CaiboServer;

/**
 * NATIVE graphics makes View.draw render real pixels into the Bitmap, so the saved PNGs show the
 * actual screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 10;
    private static final long WAIT_PER_SCREEN_MS = 3000;

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; baseUrl() reports the one it chose.
        CaiboServer server = CaiboServer.start(new File(System.getProperty("start.data", "stubs/server/sample-data.json")), 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server_url", server.baseUrl()).commit();
            // The user grants what the app asks for when its permission prompts come up.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            File out = new File(System.getProperty("start.out", "target/screens"));
            // The result is ignored; an existing folder is fine.
            out.mkdirs();
            Intent next = firstIntent(app);
            // Ends when a screen starts nothing within its wait, or after MAX_SCREENS screens. The
            // finally block stops the server on every exit, including the early return.
            for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
                // An implicit intent, such as one that opens a URL, names no class to build, so
                // the walk stops there.
                if (next.getComponent() == null) {
                    System.out.println("== starts " + next + ", which no screen here answers");
                    return;
                }
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                next = null;
                // Each round advances the looper clock by 100 ms of fake time, bounded by real
                // time, so slow server replies still count. The screenshot is taken after this
                // wait, so it shows the screen after its own loading has finished.
                for (long end = System.currentTimeMillis() + WAIT_PER_SCREEN_MS; next == null && System.currentTimeMillis() < end; ) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(10);
                    next = shadowOf(app).getNextStartedActivity();
                }
                // For example, the first screen is saved as "1-CaiboActivity.png".
                show(activity, new File(out, n + "-" + activity.getClass().getSimpleName() + ".png"));
            }
        } finally {
            server.stop();
        }
    }

    private static Intent firstIntent(Application app) {
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                // Reached only when no start.activity was given.
                System.out.println("The manifest (src/main/AndroidManifest.xml) declares no LAUNCHER activity: nothing to start."
                        + " Name an activity instead: ./start.sh [data.json] ActivityClass [key=value ...]");
                fail("no LAUNCHER activity in the manifest");
            }
            // If several activities are launchers, the first one the package manager returns is
            // used.
            return main.setClassName(app, found.get(0).activityInfo.name);
        }
        Intent intent = new Intent().setClassName(app, name);
        // For example, -Dstart.extra.id=7 adds the string extra "id" with value "7"; every extra
        // is a String.
        for (Map.Entry<Object, Object> p : System.getProperties().entrySet()) {
            String key = p.getKey().toString();
            if (key.startsWith("start.extra.")) intent.putExtra(key.substring("start.extra.".length()), p.getValue().toString());
        }
        return intent;
    }

    private static void show(Activity activity, File png) throws Exception {
        System.out.println("== " + activity.getClass().getName() + " (" + png + ")");
        View decor = activity.getWindow().getDecorView();
        printText(decor);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // Sized to the display metrics, so content beyond one screen height is cut off.
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream file = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }

    private static void printText(View view) {
        // An INVISIBLE or GONE view hides its whole subtree, so no text under it is printed.
        // Visible text prints in depth-first view order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
