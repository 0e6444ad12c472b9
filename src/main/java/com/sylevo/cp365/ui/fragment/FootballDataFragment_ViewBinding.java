/*
 * Connects FootballDataFragment's four view fields to views found by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class FootballDataFragment_ViewBinding<T extends FootballDataFragment> extends BaseFragment_ViewBinding<T> {
    public FootballDataFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mGoEditIv = Utils.findRequiredViewAsType(source, R.id.go_edit_iv, "field 'mGoEditIv'", ImageView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // The fields are nulled after the base unbind, through the target read before it, so the
        // fragment holds no views afterwards.
        target.mTabLayout = null;
        target.mGoEditIv = null;
        target.mViewpager = null;
        target.ivHead = null;
    }
}
