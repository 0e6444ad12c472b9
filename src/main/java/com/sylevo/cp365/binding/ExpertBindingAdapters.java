/*
 * Data binding setters for expert views. saleMoney and expertLevelText put the bound string into
 * the TextView unchanged. expertLevelIcon only toggles the ImageView's visibility, hiding it for a
 * null or empty level, and never sets its image.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ExpertBindingAdapters {

    @BindingAdapter("saleMoney")
    public static void setSaleMoney(TextView textView, String saleMoney) {
        textView.setText(saleMoney);
    }

    @BindingAdapter("expertLevelIcon")
    public static void setExpertLevelIcon(ImageView imageView, String level) {
        imageView.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("expertLevelText")
    public static void setExpertLevelText(TextView textView, String level) {
        textView.setText(level);
    }
}
