/*
 * Shows the points description screen, setting only its title from points_desc after the base
 * activity is created.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** How points are earned, opened from the personal centre's tasks. */
public class JiFenDescActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.points_desc);
    }
}
