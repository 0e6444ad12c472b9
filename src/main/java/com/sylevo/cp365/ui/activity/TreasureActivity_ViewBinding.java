/*
 * Binds TreasureActivity's tab strip and view pager into mTabLayout and mViewPager after the base
 * binding. Both are required, so a layout without either id makes construction throw.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class TreasureActivity_ViewBinding<T extends TreasureActivity> extends BaseActivity_ViewBinding<T> {

    public TreasureActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_treasure, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_treasure, "field 'mViewPager'", ViewPager.class);
    }
}
