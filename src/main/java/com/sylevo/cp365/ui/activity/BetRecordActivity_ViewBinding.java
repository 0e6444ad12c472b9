/*
 * Adds BetRecordActivity's tab layout and view pager bindings on top of the base binding.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BetRecordActivity_ViewBinding<T extends BetRecordActivity> extends BaseActivity_ViewBinding<T> {

    public BetRecordActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Both lookups are required, so a missing id throws while binding; only the inherited
        // unbind runs later.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_betrecord, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_betrecord, "field 'mViewPager'", ViewPager.class);
    }
}
