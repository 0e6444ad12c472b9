/*
 * Binds a win record row's head image and seven text views into the holder's fields with
 * ButterKnife, sending the text views through the text() helper. Each field is set once, when the
 * binding is built for a row view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class TreasureWinRecordActivity$WinRecordAdapter$WinRecordHolder_ViewBinding implements Unbinder {

    public TreasureWinRecordActivity$WinRecordAdapter$WinRecordHolder_ViewBinding(TreasureWinRecordActivity.WinRecordAdapter.WinRecordHolder target, View source) {
        target.img_head = Utils.findRequiredViewAsType(source, R.id.treasurewinrecorditem_img_head, "field 'img_head'", ImageView.class);
        target.tv_logistic = text(source, R.id.treasurewinrecorditem_tv_logistic);
        target.tv_title = text(source, R.id.treasurewinrecorditem_tv_title);
        target.tv_allcount = text(source, R.id.treasurewinrecorditem_tv_allcount);
        target.tv_currentcount = text(source, R.id.treasurewinrecorditem_tv_currentcount);
        target.tv_luckynumber = text(source, R.id.treasurewinrecorditem_tv_luckynumber);
        target.tv_lotterytime = text(source, R.id.treasurewinrecorditem_tv_lotterytime);
        target.tv_logisticstate = text(source, R.id.treasurewinrecorditem_tv_logisticstate);
    }

    /**
     * All seven text views share the description "field", which the lookup puts in its error when
     * an id is missing or is not a TextView.
     */
    private static TextView text(View source, int id) {
        return Utils.findRequiredViewAsType(source, id, "field", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
