/*
 * Supplies three data-binding adapters that layout XML reaches by attribute name. Two load an
 * image URL into an ImageView through Glide, and one formats a title so that a parenthesised part
 * is drawn apart from the rest.
 */
package com.valrovo.expert.binding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.expert.R;
import com.valrovo.expert.customview.CircleTransformation;
import com.valrovo.expert.util.TextFormatter;

public class BindingAdapters {
    /**
     * Crops the loaded image with CircleTransformation and shows the placeholder until the image
     * arrives. It skips Glide's fade-in and caches both the source and the transformed result on
     * disk.
     */
    @BindingAdapter("loadurl")
    public static void setImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
            .load(url)
            .transform(new BitmapTransformation[]{new CircleTransformation(imageView.getContext())})
            .dontAnimate()
            .placeholder(R.drawable.user_img_bg)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView);
    }

    @BindingAdapter("shendantitle")
    public static void setShendanTitle(TextView textView, String text) {
        if (text != null && text.contains("(")) {
            int indexOf = text.indexOf("(");
            int indexOf1 = text.indexOf(")");
            // Styling needs the first '(' to come before the first ')'. For 'Title(3)' the indexes
            // are 5 and 7, which gives 'Title' plus a styled '  (3)'. A missing ')' gives -1 and
            // falls through to plain text.
            if (indexOf < indexOf1) {
                // The part in parentheses gets its own color and size
                TextFormatter textFormatter = new TextFormatter();
                textView.setText(textFormatter.render(
                    text.substring(0, indexOf) + textFormatter.styled("#df000000", DisplayUtil.dpToPx(8), "  " + text.substring(indexOf, indexOf1 + 1))));
                return;
            }
            textView.setText(text);
            return;
        }
        textView.setText(text);
    }

    @BindingAdapter("loadshendanimg")
    public static void setShendanImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView);
    }
}
