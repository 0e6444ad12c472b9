package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;

/** The groups screen, opened on one of its tabs (extra "tab"); written only as far as its callers imply. */
public class GroupTabActivity extends BaseActivity {

    public static Intent newIntent(Context context, int tab) {
        return new Intent(context, GroupTabActivity.class).putExtra("tab", tab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_tab);
    }
}
