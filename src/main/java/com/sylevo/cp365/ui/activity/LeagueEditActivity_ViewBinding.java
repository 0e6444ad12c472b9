/*
 * Binds LeagueEditActivity's views with ButterKnife and wires two debounced clicks: the quit icon
 * calls quit() and the close icon calls closeX(). The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears the target's view fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;

public class LeagueEditActivity_ViewBinding<T extends LeagueEditActivity> extends BaseActivity_ViewBinding<T> {
  private View quitView;
  private View closeView;

  public LeagueEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The quit view is looked up once and used twice: as the target field, after a checked cast to
    // ImageView, and as the click source.
    quitView = Utils.findRequiredView(source, R.id.quit_btn_iv, "field 'mQuitBtnIv' and method 'quit'");
    target.mQuitBtnIv = Utils.castView(quitView, R.id.quit_btn_iv, "field 'mQuitBtnIv'", ImageView.class);
    quitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quit();
      }
    });
    target.mMyChannelTitleTv = Utils.findRequiredViewAsType(source, R.id.my_channel_title_tv, "field 'mMyChannelTitleTv'", TextView.class);
    target.mLeagueDragView = Utils.findRequiredViewAsType(source, R.id.league_dragView, "field 'mLeagueDragView'", CrazyDragRecyclerView.class);
    target.mHiddenLl = Utils.findRequiredViewAsType(source, R.id.hidden_ll, "field 'mHiddenLl'", LinearLayout.class);
    // The close icon has no field on the target, only a click handler, so this binding's own
    // reference is all that holds it.
    closeView = Utils.findRequiredView(source, R.id.close_iv, "method 'closeX'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeX();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() runs, and the field clears below use
    // that local.
    T target = this.target;
    super.unbind();
    target.mQuitBtnIv = null;
    target.mMyChannelTitleTv = null;
    target.mLeagueDragView = null;
    target.mHiddenLl = null;
    quitView.setOnClickListener(null);
    quitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
