/*
 * Fills a betting-record row holder's five text views, arrow, divider and row layout from the row
 * view; unbind does nothing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BettingRecordDialog$BettingRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public BettingRecordDialog$BettingRecordAdapter$MyViewHolder_ViewBinding(BettingRecordDialog.BettingRecordAdapter.MyViewHolder target, View source) {
        target.tv_time = text(source, R.id.tv_time);
        target.tv_type = text(source, R.id.tv_type);
        target.tv_winState = text(source, R.id.tv_winState);
        target.tv_winNum = text(source, R.id.tv_winNum);
        target.tv_team_vs = text(source, R.id.tv_team_vs);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.item_iv_right_arrow, "field 'iv_arrow'", ImageView.class);
        // The divider is kept as a plain View, so no type cast is checked.
        target.line = Utils.findRequiredView(source, R.id.item_record_line, "field 'line'");
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    }

    /**
     * Shared lookup for the text fields: each is required, so a missing id throws, and the error
     * text names only "field" rather than which one.
     */
    private static TextView text(View source, int id) {
        return Utils.findRequiredViewAsType(source, id, "field", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
