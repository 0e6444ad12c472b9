/*
 * Looks up each view of a match row by its id under the given root view, casts it to the widget
 * type the holder expects, and stores it in the matching holder field. unbind later sets every one
 * of those fields back to null and drops the holder reference. The constructor must run first. A
 * second unbind throws IllegalStateException because the holder reference is already gone.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.SplashTextview;

public class LiveFootballWithStickyHeaderAdapter$EventHolder_ViewBinding<T extends LiveFootballWithStickyHeaderAdapter.EventHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public LiveFootballWithStickyHeaderAdapter$EventHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error that findRequiredViewAsType raises when the
    // id is absent from the layout or the view has another type.
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
    target.host_name = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'host_name'", TextView.class);
    target.guest_name = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guest_name'", TextView.class);
    target.match_status1 = Utils.findRequiredViewAsType(source, R.id.match_status1, "field 'match_status1'", TextView.class);
    target.match_status1_minute = Utils.findRequiredViewAsType(source, R.id.match_status1_minute, "field 'match_status1_minute'", SplashTextview.class);
    target.mes_num = Utils.findRequiredViewAsType(source, R.id.mes_num, "field 'mes_num'", TextView.class);
    target.win_same_lost = Utils.findRequiredViewAsType(source, R.id.win_same_lost, "field 'win_same_lost'", TextView.class);
    target.mVideoState = Utils.findRequiredViewAsType(source, R.id.video_state, "field 'mVideoState'", TextView.class);
    target.zjtj_count = Utils.findRequiredViewAsType(source, R.id.zjtj_count, "field 'zjtj_count'", TextView.class);
    target.match_result = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'match_result'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
    target.host_logo = Utils.findRequiredViewAsType(source, R.id.host_logo, "field 'host_logo'", ImageView.class);
    target.guest_logo = Utils.findRequiredViewAsType(source, R.id.guest_logo, "field 'guest_logo'", ImageView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", TextView.class);
    target.isAtten = Utils.findRequiredViewAsType(source, R.id.isAtten, "field 'isAtten'", ImageView.class);
    // The bottom line is kept as a plain View, so it is fetched without a type and needs no cast.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mMatchLiving = Utils.findRequiredViewAsType(source, R.id.match_living, "field 'mMatchLiving'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mAddTimeTv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'mAddTimeTv'", TextView.class);
    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.event_layout, "field 'eventLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local, so the null check and the clearing below work on the same
    // holder.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.league = null;
    target.match_time = null;
    target.host_name = null;
    target.guest_name = null;
    target.match_status1 = null;
    target.match_status1_minute = null;
    target.mes_num = null;
    target.win_same_lost = null;
    target.mVideoState = null;
    target.zjtj_count = null;
    target.match_result = null;
    target.right_img = null;
    target.host_logo = null;
    target.guest_logo = null;
    target.vs = null;
    target.isAtten = null;
    target.mBottomLine = null;
    target.mMatchLiving = null;
    target.mNum = null;
    target.mAddTimeTv = null;
    target.eventLayout = null;

    // Clearing the reference last makes any later call fail at the check above instead of touching
    // the holder again.
    this.target = null;
  }
}
