/*
 * Scales a bitmap uniformly so its width equals the screen width and ignores the requested output
 * size; for example, a 540x300 bitmap on a 1080-pixel-wide screen gets factor 2.0 and becomes
 * 1080x600.
 */
package com.valrovo.corelib.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.valrovo.corelib.util.DisplayUtil;

public class MatchWidthTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    public MatchWidthTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        float scaledWidth = DisplayUtil.getScreenWidth() *1.0f / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scaledWidth, scaledWidth);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Glide uses this string to key cached results of this transformation.
     */
    @Override
    public String getId() {
        return "GlideMatchWidthTransform.com.valrovo.corelib.util.glideutil";
    }

}
