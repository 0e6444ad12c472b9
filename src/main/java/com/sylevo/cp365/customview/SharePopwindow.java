/*
 * Inflates popwindow_share into a focusable, full-width popup whose three target views share one
 * click listener. The listener closes the popup before reporting, so the callback runs with this
 * popup already gone.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylevo.caibo.R;
import com.valrovo.corelib.customview.OnViewClickListener;

/** Share targets under an anchor; a tap reports the target's view id as the flag and closes. */
public class SharePopwindow extends PopupWindow {
    public SharePopwindow(Context context, OnViewClickListener listener) {
        // The final true makes the popup focusable, so it takes key input while shown.
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener click = v -> {
            dismiss();
            listener.onclick(v, v.getId());
        };
        getContentView().findViewById(R.id.share_tv_wechatfriend).setOnClickListener(click);
        getContentView().findViewById(R.id.share_tv_friendcircle).setOnClickListener(click);
        getContentView().findViewById(R.id.share_tv_qq).setOnClickListener(click);
    }

    /** Shows the QQ target, which only the home screen offers. */
    public void init() {
        // Only ever sets QQ visible; nothing here hides it again.
        getContentView().findViewById(R.id.share_tv_qq).setVisibility(View.VISIBLE);
    }

    /**
     * Places the popup below anchor, aligned to its left edge, with no offset.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
