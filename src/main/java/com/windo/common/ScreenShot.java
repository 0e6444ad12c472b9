/*
 * Renders the window's whole view tree into an ARGB bitmap and writes it as one fixed file in the
 * app's cache folder.
 */
package com.windo.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShot {
    /** Draws the activity's window into a PNG in the cache folder; returns its path, or null when it can't be written. */
    public static String shot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero size, so a window not yet laid out still gives a
        // 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Each call overwrites the previous screenshot at this same path.
        File file = new File(activity.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 is ignored for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
