/*
 * Computes the factor that would make the bitmap as wide as the screen, passes it to
 * BitmapUtil.scaleBitmap, and returns that result regardless of the requested output size.
 */
package com.valrovo.corelib.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;

import com.valrovo.corelib.util.BitmapUtil;
import com.valrovo.corelib.util.DisplayUtil;

public class PreviewTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public PreviewTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        float scaledWidth = DisplayUtil.getScreenWidth() *1.0f / toTransform.getWidth();
        Bitmap bitmap = BitmapUtil.scaleBitmap(toTransform, scaledWidth);

        return bitmap;
    }

    /**
     * Fixed key that Glide uses to cache this transformation's results.
     */
    @Override
    public String getId() {
        return "glide_preview_id";
    }
}
