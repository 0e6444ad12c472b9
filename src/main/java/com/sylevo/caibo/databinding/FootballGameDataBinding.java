/*
 * Gives typed access to a layout whose root frame holds a pull-to-refresh container with a list
 * inside it. The constructor looks the views up once through mapBindings with the id table below,
 * then attaches the binding to the root and requests a first rebind. There are no variables and no
 * observed fields, so the remaining overrides only set, clear and test the pending-rebind flag
 * under the object's lock.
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

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FootballGameDataBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sBindingComponent = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two ids fill slots 1 and 2 of the bindings array. Slot 0 is the root, which is why
        // the count passed to mapBindings is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private long mDirtyFlags = -1;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final FrameLayout rootLayout;

    public FootballGameDataBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The 0 tells the base class there are no observed local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent, root, 3, sBindingComponent, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag that carried the layout name; setRootTag below stores this binding
        // on the same view under its own key.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }


    @NonNull
    public static FootballGameDataBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_football_game_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballGameDataBinding(bindingComponent, view);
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
            // Setting 1 and then calling requestRebind outside the lock schedules executeBindings,
            // which resets the flag to 0 so that hasPendingBindings turns false.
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
