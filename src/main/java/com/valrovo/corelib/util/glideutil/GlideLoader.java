package com.valrovo.corelib.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.g;

public class GlideLoader {

    public static void load(Context context, String imgUrl, ImageView imageView, int placeholderRes, int errorRes) {
        // A null context or URL loads nothing and leaves the ImageView unchanged.
        if (context != null && imgUrl != null) {
            String url;
            // Paths not starting with "http" get the file host prefixed. Anything starting with
            // "http", including "https", is used as given.
            if (!imgUrl.startsWith("http")) {
                url = "http://file.example" + imgUrl;
            } else {
                url = imgUrl;
            }

            i.c(context)
                    .a(url)
                    .a(com.bumptech.glide.load.b.b_2.ALL)
                    .a(placeholderRes)
                    .b(errorRes)
                    .a(new g[]{new jp.a.a.a.a_2(context)})
                    .a(imageView);
        }
    }

    public static void loadWithTransforms(Context context, String imgUrl, ImageView imageView, int placeholderRes, int errorRes, g<Bitmap> ... transforms) {
        if (context != null && imgUrl != null) {
            String url;
            if (!imgUrl.startsWith("http")) {
                url = "http://file.example" + imgUrl;
            } else {
                url = imgUrl;
            }

            c_2<String> requestBuilder = i.c(context)
                    .a(url)
                    .a(placeholderRes)
                    .b(errorRes)
                    .a(com.bumptech.glide.load.b.b_2.ALL);
            // An empty transforms array skips this call and leaves the builder without added
            // transforms.
            if (transforms.length != 0) {
                requestBuilder.a(transforms);
            }

            requestBuilder.a(imageView);
        }
    }
}
