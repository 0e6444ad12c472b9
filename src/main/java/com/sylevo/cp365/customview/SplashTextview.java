/*
 * Adds nothing to TextView; only the constructor used by layout inflation is declared, so its look
 * comes from layout attributes.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The minute mark shown after a running match's minute. */
public class SplashTextview extends TextView {
    public SplashTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
