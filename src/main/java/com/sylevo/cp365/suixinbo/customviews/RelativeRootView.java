/*
 * A RelativeLayout with only the XML constructor, adding no behavior beyond its parent's.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeRootView extends RelativeLayout {

    public RelativeRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
