/*
 * Fills CrazyHomeTabActivity's seven view fields after the base binding has set the optional
 * mRecyclerView; every lookup here is required, and unbind clears all of them.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomTabLayout;

public class CrazyHomeTabActivity_ViewBinding<T extends CrazyHomeTabActivity> extends BaseActivity_ViewBinding<T> {

  public CrazyHomeTabActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each required lookup throws while binding if its id is missing from the layout.
    target.tvPostUgc = Utils.findRequiredViewAsType(source, R.id.tv_post_ugc, "field 'tvPostUgc'", TextView.class);
    target.tvPostCircle = Utils.findRequiredViewAsType(source, R.id.tv_post_circle, "field 'tvPostCircle'", TextView.class);
    // The share line is kept as a plain View, so no type cast is checked.
    target.mShareLineView = Utils.findRequiredView(source, R.id.share_line_view, "field 'mShareLineView'");
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.hometab_tablayout, "field 'mTablayout'", CustomTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hometab_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabGameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'mTabGameIcon'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Kept locally because super.unbind sets this.target to null; calling super first also makes a
    // second unbind throw before any field is touched.
    T target = this.target;
    super.unbind();
    target.tvPostUgc = null;
    target.tvPostCircle = null;
    target.mShareLineView = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.mTabGameIcon = null;
    target.rootView = null;
  }
}
