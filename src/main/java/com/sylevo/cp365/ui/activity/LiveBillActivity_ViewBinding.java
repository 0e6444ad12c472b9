/*
 * Binds LiveBillActivity's three summary text views, for gift gold, bet gold and gift count, with
 * ButterKnife after the base binding. A layout that lacks any of these ids, or uses something
 * other than a TextView for one, makes construction throw.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveBillActivity_ViewBinding<T extends LiveBillActivity> extends BaseActivity_ViewBinding<T> {

    public LiveBillActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tvGiftGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_gold_num, "field 'tvGiftGoldNum'", TextView.class);
        target.tvBetGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_bet_gold_num, "field 'tvBetGoldNum'", TextView.class);
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    }
}
