/*
 * Binds the imageUrl attribute: Glide loads the URL into the ImageView, with the request tied to
 * the view's Context.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageBindingAdapters {

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
