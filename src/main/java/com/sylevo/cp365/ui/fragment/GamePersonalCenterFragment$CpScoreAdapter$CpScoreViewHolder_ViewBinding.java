package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GamePersonalCenterFragment$CpScoreAdapter$CpScoreViewHolder_ViewBinding<T extends GamePersonalCenterFragment.CpScoreAdapter.CpScoreViewHolder> implements Unbinder {
    protected T target;

    public GamePersonalCenterFragment$CpScoreAdapter$CpScoreViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mDayItemNumTv = Utils.findRequiredViewAsType(source, R.id.day_item_num_tv, "field 'mDayItemNumTv'", TextView.class);
        target.mDayItemDescTv = Utils.findRequiredViewAsType(source, R.id.day_item_desc_tv, "field 'mDayItemDescTv'", TextView.class);
        target.mDayItemGetTv = Utils.findRequiredViewAsType(source, R.id.day_item_get_tv, "field 'mDayItemGetTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDayItemNumTv = null;
        target.mDayItemDescTv = null;
        target.mDayItemGetTv = null;

        this.target = null;
    }
}
