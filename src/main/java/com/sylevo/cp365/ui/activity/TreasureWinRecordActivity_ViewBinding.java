/*
 * Binds TreasureWinRecordActivity's empty-content view, as a plain View, and its pull-to-refresh
 * frame after the base binding. Only the frame's view type is checked.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TreasureWinRecordActivity_ViewBinding<T extends TreasureWinRecordActivity> extends BaseActivity_ViewBinding<T> {

    public TreasureWinRecordActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.emptyView = Utils.findRequiredView(source, R.id.treasurerecord_empty_content, "field 'emptyView'");
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.treasurewinrecord_ptrframe, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    }
}
