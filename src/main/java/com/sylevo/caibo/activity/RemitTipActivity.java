/*
 * Sets only the window title from a string resource, and it extends the BaseActivity of its own
 * package.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** Tips for paying by bank transfer, opened from the remit page's title button. */
public class RemitTipActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.remit_tip);
    }
}
