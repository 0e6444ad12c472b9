/*
 * Glide transformation that crops an image to a circle; it adds nothing to the class it extends.
 */
package com.valrovo.expert.customview;

import android.content.Context;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CircleTransformation extends CropCircleTransformation {

    public CircleTransformation(Context context) {
        super(context);
    }
}
