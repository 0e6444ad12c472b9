/*
 * Connects four view fields of SingleChannelDataActivity to views found by id under the given
 * root: the tab layout, edit icon, pager and year text. findRequiredViewAsType fails and names the
 * quoted field when a view is missing or has another type. unbind lets the base binding release
 * its views first, then sets these four to null, after which the activity must not use them.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class SingleChannelDataActivity_ViewBinding<T extends SingleChannelDataActivity> extends BaseActivity_ViewBinding<T> {
    public SingleChannelDataActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mGoEditIv = Utils.findRequiredViewAsType(source, R.id.go_edit_iv, "field 'mGoEditIv'", ImageView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.tvSelectYear = Utils.findRequiredViewAsType(source, R.id.selectYearTv, "field 'tvSelectYear'", TextView.class);
    }

    @Override
    public void unbind() {
        SingleChannelDataActivity target = (SingleChannelDataActivity) this.target;

        super.unbind();

        target.mTabLayout = null;
        target.mGoEditIv = null;
        target.mViewpager = null;
        target.tvSelectYear = null;
    }
}
