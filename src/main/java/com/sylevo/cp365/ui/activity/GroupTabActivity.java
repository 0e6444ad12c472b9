/*
 * Sets up the groups screen: a search box whose button opens FindGroupResultActivity with the
 * trimmed keyword, and below it the fragment of followed circles.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.MyAttenCircleFragment;

/**
 * The groups screen, opened on one of its tabs (extra "tab"); written only as far as its callers imply:
 * a search for groups and the circles the user follows.
 */
public class GroupTabActivity extends BaseActivity {

    public static Intent newIntent(Context context, int tab) {
        return new Intent(context, GroupTabActivity.class).putExtra("tab", tab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_tab);
        EditText keyword = findViewById(R.id.group_search_et);
        // Blank or whitespace-only input is ignored. The keyword is trimmed for the check and
        // again when it is passed on, so "  ball " searches for "ball".
        findViewById(R.id.group_search_tv).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(keyword.getText().toString().trim())) {
                startActivity(FindGroupResultActivity.newIntent(this, keyword.getText().toString().trim()));
            }
        });
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.group_tab_circles, MyAttenCircleFragment.newInstance()).commit();
        }
    }
}
