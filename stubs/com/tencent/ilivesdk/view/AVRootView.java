// Stand-in for Tencent iLive's AVRootView, which no registry serves here: the live video surface,
// an empty frame that shows no video.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
