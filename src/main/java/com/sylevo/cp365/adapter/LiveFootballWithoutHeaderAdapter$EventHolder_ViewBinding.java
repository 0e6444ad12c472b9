/*
 * Wires the views of a football match row into an event holder. The constructor looks up each
 * resource ID inside the row view and stores the result in the matching holder field. Unbind later
 * sets every one of those fields, and the stored target, back to null. The lookups must finish
 * before the adapter binds data, because the adapter reads these fields directly.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveFootballWithoutHeaderAdapter$EventHolder_ViewBinding<T extends LiveFootballWithoutHeaderAdapter
        .EventHolder> implements Unbinder {
    protected T target;

    public LiveFootballWithoutHeaderAdapter$EventHolder_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup requires the ID to exist in the row layout and the view to be of the named
        // type; the quoted field name only appears in the failure message.
        target.league = Utils.findRequiredViewAsType(view, R.id.league, "field 'league'", TextView.class);
        target.match_time = Utils.findRequiredViewAsType(view, R.id.match_time, "field 'match_time'", TextView.class);
        target.host_name = Utils.findRequiredViewAsType(view, R.id.host_name, "field 'host_name'", TextView.class);
        target.guest_name = Utils.findRequiredViewAsType(view, R.id.guest_name, "field 'guest_name'", TextView.class);
        target.match_status1 = Utils.findRequiredViewAsType(view, R.id.match_status1, "field 'match_status1'",
                TextView.class);
        target.mes_num = Utils.findRequiredViewAsType(view, R.id.mes_num, "field 'mes_num'", TextView.class);
        target.win_same_lost = Utils.findRequiredViewAsType(view, R.id.win_same_lost, "field 'win_same_lost'",
                TextView.class);
        target.mVideoState = Utils.findRequiredViewAsType(view, R.id.video_state, "field 'mVideoState'", TextView
                .class);
        target.zjtj_count = Utils.findRequiredViewAsType(view, R.id.zjtj_count, "field 'zjtj_count'", TextView.class);
        target.match_result = Utils.findRequiredViewAsType(view, R.id.match_result, "field 'match_result'",
                TextView.class);
        target.right_img = Utils.findRequiredViewAsType(view, R.id.right_img, "field 'right_img'", ImageView.class);
        target.host_logo = Utils.findRequiredViewAsType(view, R.id.host_logo, "field 'host_logo'", ImageView.class);
        target.guest_logo = Utils.findRequiredViewAsType(view, R.id.guest_logo, "field 'guest_logo'", ImageView.class);
        target.vs = Utils.findRequiredViewAsType(view, R.id.vs, "field 'vs'", TextView.class);
        target.isAtten = Utils.findRequiredViewAsType(view, R.id.isAtten, "field 'isAtten'", ImageView.class);
        // The bottom divider is looked up without a cast because its holder field is a plain View.
        target.mBottomLine = Utils.findRequiredView(view, R.id.bottom_line, "field 'mBottomLine'");
        target.mMatchLiving = Utils.findRequiredViewAsType(view, R.id.match_living, "field 'mMatchLiving'", TextView
                .class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.league = null;
        target.match_time = null;
        target.host_name = null;
        target.guest_name = null;
        target.match_status1 = null;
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

        // Clearing the target last releases the holder itself, which also makes any later unbind
        // call fail the check above.
        this.target = null;
    }
}
