/*
 * Binds the seventeen views of a basketball match row to the fields of its holder, and later
 * releases them. The constructor looks up each view by resource id inside the row view and stores
 * it on the target holder. unbind clears those same fields and then the target, so it can succeed
 * only once per binding.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.SplashTextview;

public class LiveBasketballWithStickyHeaderAdapter$EventHolder_ViewBinding<T extends LiveBasketballWithStickyHeaderAdapter.EventHolder>
  implements Unbinder
{
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  protected T target;
  
  /**
   * Every lookup is required: ButterKnife throws if an id is missing from view or the view has the
   * wrong type, and the quoted field text names the field in that error. mBottomLine is looked up
   * without a type because its field is a plain View.
   */
  public LiveBasketballWithStickyHeaderAdapter$EventHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.league = Utils.findRequiredViewAsType(view, R.id.league, "field 'league'", TextView.class);
    target.match_time = Utils.findRequiredViewAsType(view, R.id.match_time, "field 'match_time'", TextView.class);
    target.host_name = Utils.findRequiredViewAsType(view, R.id.host_name, "field 'host_name'", TextView.class);
    target.guest_name = Utils.findRequiredViewAsType(view, R.id.guest_name, "field 'guest_name'", TextView.class);
    target.match_status1 = Utils.findRequiredViewAsType(view, R.id.match_status1, "field 'match_status1'", TextView.class);
    target.match_status1_minute = Utils.findRequiredViewAsType(view, R.id.match_status1_minute, "field 'match_status1_minute'", SplashTextview.class);
    target.mes_num = Utils.findRequiredViewAsType(view, R.id.mes_num, "field 'mes_num'", TextView.class);
    target.mVideoState = Utils.findRequiredViewAsType(view, R.id.video_state, "field 'mVideoState'", TextView.class);
    target.zjtj_count = Utils.findRequiredViewAsType(view, R.id.zjtj_count, "field 'zjtj_count'", TextView.class);
    target.match_result = Utils.findRequiredViewAsType(view, R.id.match_result, "field 'match_result'", TextView.class);
    target.right_img = Utils.findRequiredViewAsType(view, R.id.right_img, "field 'right_img'", ImageView.class);
    target.host_logo = Utils.findRequiredViewAsType(view, R.id.host_logo, "field 'host_logo'", ImageView.class);
    target.guest_logo = Utils.findRequiredViewAsType(view, R.id.guest_logo, "field 'guest_logo'", ImageView.class);
    target.vs = Utils.findRequiredViewAsType(view, R.id.vs, "field 'vs'", TextView.class);
    target.isAtten = Utils.findRequiredViewAsType(view, R.id.isAtten, "field 'isAtten'", ImageView.class);
    target.mBottomLine = Utils.findRequiredView(view, R.id.bottom_line, "field 'mBottomLine'");
    target.mMatchLiving = Utils.findRequiredViewAsType(view, R.id.match_living, "field 'mMatchLiving'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    // The target is read into a local so the null check and the clearing use the same reference. A
    // second call finds null and throws instead of clearing again.
    T t = this.target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    t.league = null;
    t.match_time = null;
    t.host_name = null;
    t.guest_name = null;
    t.match_status1 = null;
    t.match_status1_minute = null;
    t.mes_num = null;
    t.mVideoState = null;
    t.zjtj_count = null;
    t.match_result = null;
    t.right_img = null;
    t.host_logo = null;
    t.guest_logo = null;
    t.vs = null;
    t.isAtten = null;
    t.mBottomLine = null;
    t.mMatchLiving = null;
    this.target = null;
  }
}
