/*
 * Scales a whole bitmap by one factor on both axes, with filtering, into a returned bitmap; a
 * factor of 0.5 turns 200x100 into 100x50.
 */
package com.valrovo.corelib.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
