/*
 * A SurfaceView with only the XML constructor; it adds no drawing or behavior of its own.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class RedPacketsSurfaceVew extends SurfaceView {

    public RedPacketsSurfaceVew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
