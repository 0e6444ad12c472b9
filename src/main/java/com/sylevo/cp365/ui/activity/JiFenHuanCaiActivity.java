/*
 * Shows the points-for-tickets screen, setting only its title from points_exchange after the base
 * activity is created.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** Points for lottery tickets, opened from the personal centre. */
public class JiFenHuanCaiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.points_exchange);
    }
}
