/*
 * Callback with the clicked view and its position.
 */
package com.valrovo.corelib.customview;

import android.view.View;

public interface OnItemViewClickListener {
    void onclick(View view, int position);
}
