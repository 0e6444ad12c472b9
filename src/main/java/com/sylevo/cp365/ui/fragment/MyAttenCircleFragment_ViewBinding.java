/*
 * Binds three views of MyAttenCircleFragment by id in the constructor, after the base binding has
 * run, and clears them again in unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyAttenCircleFragment_ViewBinding<T extends MyAttenCircleFragment> extends BaseFragment_ViewBinding<T> {
    public MyAttenCircleFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws if the id is absent or the view is of another type, and the quoted
        // name appears in that error.
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is kept before super.unbind(), so the fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.tv_empty = null;
        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
