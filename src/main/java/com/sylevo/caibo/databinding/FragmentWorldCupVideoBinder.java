/*
 * Gives typed access to four views of an inflated layout whose root is a LinearLayout. bind()
 * checks the view's marker tag, and then the constructor has mapBindings walk the tree once into a
 * five-slot array, casts each slot into a final field and registers itself on the root. No
 * variables are bound, so the update hooks are inert.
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
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorldCupVideoBinder extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is kept for the root, so
     * refresh_tip goes to slot 1 and becomes refreshTip, and recycler_view goes to slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_tip, 1);
        sViewsWithIds.put(R.id.ptr_frame, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    public final TextView refreshTip;
    @NonNull
    public final PtrFrameLayout ptrFrame;
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWorldCupVideoBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four mapped ids, one past the highest slot index, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's marker tag after mapping means a second bind() on the same root
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.refreshTip = (TextView) bindings[1];
        this.ptrFrame = (PtrFrameLayout) bindings[2];
        this.emptyView = (View) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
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
    public static FragmentWorldCupVideoBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals is called on the literal, and the message then
        // shows "null".
        if (!"layout/fragment_world_cup_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorldCupVideoBinder(bindingComponent, view);
    }
}
