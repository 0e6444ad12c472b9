/*
 * Shows one order text in a LinearLayout, creating its only TextView on first use; the host and
 * guest setters both write to that view, so the later call replaces the earlier text.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A team's place in its league table. */
public class PartJiFenBangView extends LinearLayout {
    private TextView order;

    public PartJiFenBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHostOrder(String text) {
        show(text);
    }

    public void setGuestOrder(String text) {
        show(text);
    }

    /**
     * order stays null until the first call, so the child is added once however often the text
     * changes.
     */
    private void show(String text) {
        if (order == null) {
            order = new TextView(getContext());
            addView(order);
        }
        order.setText(text);
    }
}
