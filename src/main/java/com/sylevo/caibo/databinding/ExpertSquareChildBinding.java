/*
 * Holds direct references to the views of one inflated layout: a pull-to-refresh frame, the list
 * inside it and an empty-state text. The constructor resolves every view once through mapBindings
 * using the id table, attaches this binding to the root and marks it dirty. The static bind method
 * checks the root's layout tag before constructing. With no variables and no observed fields, the
 * remaining overrides only track whether a rebind is pending, guarded by the object's own lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExpertSquareChildBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sBindingComponent = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 always holds
        // the root, so mapped ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyTv, 3);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final FrameLayout rootLayout;

    public ExpertSquareChildBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent, root, 4, sBindingComponent, sViewsWithIds);
        this.emptyTv = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }


    @NonNull
    public static ExpertSquareChildBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag fails the equals check and throws, including a view with no
        // tag; in that case the message ends in "null".
        if (!"layout/fragment_expert_square_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExpertSquareChildBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable
    ) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
