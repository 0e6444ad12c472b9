/*
 * Sets only the bought-news title; this screen loads no layout or data.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.R;

/** The articles the user bought, opened from the personal centre. */
public class BoughtNewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.mine_bought_news);
    }
}
