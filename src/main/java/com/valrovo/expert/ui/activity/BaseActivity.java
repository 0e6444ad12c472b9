/*
 * Sets up the expert screens: each takes the data service from the app singleton, and once a
 * layout is set, its expert toolbar becomes the action bar, whose navigation click closes the
 * screen and whose titles go to a centred text view.
 */
package com.valrovo.expert.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.network.CaiboService;

/** The expert screens' base: the app's base activity, the service as apiService, and the expert toolbar as action bar. */
public class BaseActivity extends com.sylevo.cp365.ui.activity.BaseActivity {
    protected CaiboService apiService = CaiboApp.getInstance().getDataRepository();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up only after super has inflated the layout; layouts without this toolbar keep
        // the default bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.expert_toolbar_actionbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The bar's own title is hidden so the title shows only once, in the centred view that
            // onTitleChanged fills.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The centred view is absent when setTitle runs before setContentView or the layout lacks
        // it, and the title is then not copied.
        TextView center = (TextView) findViewById(R.id.expert_title_center);
        if (center != null) {
            center.setText(title);
        }
    }
}
