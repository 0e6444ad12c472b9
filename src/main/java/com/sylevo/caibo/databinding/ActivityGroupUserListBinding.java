/*
 * Gives typed access to the four named views of the group user list layout: a toolbar, its title
 * text, a pull-to-refresh PtrFrameLayout and a RecyclerView. The constructor fills a five-slot
 * array through mapBindings, casts the slots into fields, clears the root's tag, attaches the
 * binding to the root and requests a first rebind. The dirty flag, kept under the object's lock,
 * is the only mutable state, and no data is bound.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityGroupUserListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Ids for slots 1 to 4. The root in slot 0 is matched by its layout tag rather than an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.ptrFrameLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }


    @NonNull
    public final PtrFrameLayout ptrLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits stay set until executeBindings first clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupUserListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        {
            // Five slots: the root plus the four listed ids.
            final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            // ptrLayout reads slot 3, the view with id R.id.ptrFrameLayout.
            this.ptrLayout = (PtrFrameLayout) bindings[3];
            this.recyclerView = (RecyclerView) bindings[4];
            this.toolbar = (Toolbar) bindings[1];
            // treasureTitle reads slot 2, mapped from R.id.treasuretitle.
            this.treasureTitle = (TextView) bindings[2];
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static ActivityGroupUserListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of the group user list layout, identified by this
        // exact tag string.
        if (!"layout/activity_group_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupUserListBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags ends the pending state. There are no views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
