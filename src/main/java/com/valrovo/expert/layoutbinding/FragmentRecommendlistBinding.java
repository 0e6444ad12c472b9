/*
 * Binds a layout with a RelativeLayout root that holds a TextView and a RecyclerView, with no
 * variables or expressions. Callers use the fields filled in the constructor, and the rebind
 * methods only keep the dirty flag in step.
 */
package com.valrovo.expert.layoutbinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class FragmentRecommendlistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView includeRecyclerview;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 are the ones the constructor casts to TextView and RecyclerView, so a view
        // of another type at either id fails the cast.
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.include_recyclerview, 2);
    }

    public FragmentRecommendlistBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Allocates three slots: the root in slot 0 plus the two views with ids.
        Object[] os = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.emptyView = (TextView)os[1];
        this.includeRecyclerview = (RecyclerView)os[2];
        // The root is found by its layout tag, and that tag is cleared after mapping.
        this.rootLayout = (RelativeLayout)os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @NonNull
    public static FragmentRecommendlistBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Building from a view that lacks this layout's tag throws, instead of casting unrelated
        // views.
        if (!"layout/fragment_recommendlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentRecommendlistBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
