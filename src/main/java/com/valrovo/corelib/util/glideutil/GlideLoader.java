/*
 * Loads an image URL into an ImageView with Glide, prepends a fixed host to paths that do not
 * start with "http", and caches all versions on disk. load always crops the result to a circle,
 * while loadWithTransforms applies whichever bitmap transformations the caller passes. A null
 * context or URL makes either method return without touching the view.
 */
package com.valrovo.corelib.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class GlideLoader {

    public static void load(Context context, String imgUrl, ImageView imageView, int placeholderRes, int errorRes) {
        if (context != null && imgUrl != null) {
            String url;
            // The check also accepts "https"; for example, "/img/a.png" becomes the host prefix
            // followed by "/img/a.png".
            if (!imgUrl.startsWith("http")) {
                url = "http://file.example" + imgUrl;
            } else {
                url = imgUrl;
            }

            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(placeholderRes)
                    .error(errorRes)
                    .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)})
                    .into(imageView);
        }
    }

    public static void loadWithTransforms(Context context, String imgUrl, ImageView imageView, int placeholderRes, int errorRes, Transformation<Bitmap> ... transforms) {
        if (context != null && imgUrl != null) {
            String url;
            if (!imgUrl.startsWith("http")) {
                url = "http://file.example" + imgUrl;
            } else {
                url = imgUrl;
            }

            DrawableRequestBuilder<String> requestBuilder = Glide.with(context)
                    .load(url)
                    .placeholder(placeholderRes)
                    .error(errorRes)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            // With no transforms passed, the request is built without bitmapTransform.
            if (transforms.length != 0) {
                requestBuilder.bitmapTransform(transforms);
            }

            requestBuilder.into(imageView);
        }
    }
}
