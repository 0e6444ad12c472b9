/*
 * Binds the tab layout, edit icon and pager of FootballDataActivity by view id after the base
 * class binding, failing if a required view is missing or has another type. unbind runs the base
 * unbind first and then nulls the same three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class FootballDataActivity_ViewBinding<T extends FootballDataActivity> extends BaseActivity_ViewBinding<T> {
  public FootballDataActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mGoEditIv = Utils.findRequiredViewAsType(source, R.id.go_edit_iv, "field 'mGoEditIv'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mGoEditIv = null;
    target.mViewpager = null;
  }
}
