/*
 * A ScrollView that adds no behaviour; only the two-argument constructor used by layout inflation
 * is declared.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollInterceptScrollView extends ScrollView {

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
