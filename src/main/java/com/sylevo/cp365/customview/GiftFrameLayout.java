/*
 * A FrameLayout with only the inflation constructor, so it behaves as a plain FrameLayout.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GiftFrameLayout extends FrameLayout {

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
