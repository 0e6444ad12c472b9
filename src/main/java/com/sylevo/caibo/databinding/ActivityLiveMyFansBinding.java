/*
 * Provides typed references to the views of the live my fans layout: a title view, a
 * PtrFrameLayout, a RecyclerView and an empty-state TextView. The constructor maps them into a
 * five-slot array with mapBindings, casts the slots into fields, clears the root's tag, attaches
 * this binding to the root and requests a first rebind. mDirtyFlags, used under the object's lock,
 * records whether a rebind is pending. No data is bound.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityLiveMyFansBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slots 1 to 4 come from these ids. Slot 0 is the root RelativeLayout, found by its layout
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ptrFrameLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.fans_empty, 4);
    }


    @NonNull
    public final TextView fansEmpty;
    @NonNull
    public final PtrFrameLayout ptrLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nullable and typed as a plain View, so callers should check it and cast it themselves.
     */
    @Nullable
    public final View titleView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1L keeps the binding pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiveMyFansBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        {
            // Five slots: the root at 0 and four listed ids, up to R.id.fans_empty at 4.
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            this.fansEmpty = (TextView) bindings[4];
            this.rootLayout = (RelativeLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.ptrLayout = (PtrFrameLayout) bindings[2];
            this.recyclerView = (RecyclerView) bindings[3];
            // Reads slot 1, the view with id R.id.title.
            this.titleView = (View) bindings[1];
            setRootTag(root);
            invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and setting it makes hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static ActivityLiveMyFansBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag.
        if (!"layout/activity_live_my_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveMyFansBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state. Nothing else happens, because no
            // views are bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
