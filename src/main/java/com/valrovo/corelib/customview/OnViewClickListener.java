/*
 * Callback with the clicked view and an int flag.
 */
package com.valrovo.corelib.customview;

import android.view.View;

public interface OnViewClickListener {
    void onclick(View v, int flag);
}
