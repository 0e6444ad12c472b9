/*
 * Binds GuessRecordActivity's views with ButterKnife. The base binding runs first, then the back
 * icon, lottery chooser, title bar and view pager are looked up in source and stored in the
 * target's fields. A click on the chooser, debounced against quick repeats, calls chooseLottery
 * with the clicked view.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GuessRecordActivity_ViewBinding<T extends GuessRecordActivity> extends BaseActivity_ViewBinding<T> {

    public GuessRecordActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws if the id is missing from the layout or holds a different
        // view type, and the quoted description goes into that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.return_iv, "field 'ivBack'", ImageView.class);
        target.tvLotterychoose = Utils.findRequiredViewAsType(source, R.id.tv_lotterychoose, "field 'tvLotterychoose' and method 'chooseLottery'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvLotterychoose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseLottery(v);
            }
        });
    }
}
