/*
 * Adds nothing to LinearLayoutManager; its one constructor keeps the default vertical,
 * top-to-bottom layout.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** The vertical list layout the live lists use. */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
