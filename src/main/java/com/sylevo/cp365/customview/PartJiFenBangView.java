package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PartJiFenBangView extends LinearLayout {

    public PartJiFenBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
