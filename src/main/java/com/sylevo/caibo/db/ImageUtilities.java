/*
 * Saves a bitmap to a file path, reporting success as a boolean instead of throwing.
 */
package com.sylevo.caibo.db;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtilities {
    /** Writes the bitmap to the file in the format; returns false when the file can't be written. */
    public static boolean saveBitMaptoFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 is the highest setting, and lossless formats ignore it;
            // try-with-resources closes the stream even when compress fails.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
