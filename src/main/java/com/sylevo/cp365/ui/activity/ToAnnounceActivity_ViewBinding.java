/*
 * Binds ToAnnounceActivity's pull-to-refresh frame into mPtrFrameLayout after the base binding.
 * The lookup throws if the layout lacks that id or holds another view type there.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ToAnnounceActivity_ViewBinding<T extends ToAnnounceActivity> extends BaseActivity_ViewBinding<T> {

    public ToAnnounceActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_toannounce, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    }
}
