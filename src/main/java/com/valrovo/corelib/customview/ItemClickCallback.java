/*
 * Callback taking the tapped view and its position.
 */
package com.valrovo.corelib.customview;

import android.view.View;

public interface ItemClickCallback {
    void onclick(View v, int position);
}
