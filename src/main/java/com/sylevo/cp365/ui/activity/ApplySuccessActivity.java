/*
 * Only sets the apply-success title; it inflates no layout and reads no extras.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** Tells the user the media application was sent. */
public class ApplySuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.apply_success);
    }
}
