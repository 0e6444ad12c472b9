/*
 * Binds the fragment_video_channel layout and exposes its PtrFrameLayout and RecyclerView, located
 * by id through a static slot table, alongside a private root LinearLayout. bind checks the root's
 * tag and the constructor fills the fields from mapBindings. With no variables, the update methods
 * do nothing.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentVideoChannelBinder extends ViewDataBinding {

    /**
     * R.id.ptr_layout maps to slot 1 and R.id.recycler_view to slot 2, matching the casts in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ptr_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final PtrFrameLayout ptrLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentVideoChannelBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, then the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag leaves the plain view tag free and makes a repeat bind on
        // this view fail.
        this.mboundView0.setTag(null);
        this.ptrLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentVideoChannelBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the tag belongs to another layout or is absent.
        if (!"layout/fragment_video_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoChannelBinder(bindingComponent, view);
    }
}
