/*
 * Binds a list screen layout: a pull-to-refresh frame with a list, an empty-state text, and a
 * loading row holding a progress bar. The constructor fetches the root and five mapped views in
 * one mapBindings call, stores the binding on the root and requests a first rebind. No variables
 * or observed fields exist, so the remaining methods only set, clear and test the dirty flag under
 * the object's lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FootballLiveRealTimeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sBindingComponent = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1–5 in the order listed, and slot 0 is kept for the root. The emptytext
        // id backs the field named emptyText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptytext, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.include_loading_progressbar, 5);
    }

    /**
     * Initial -1 sets every bit, so a rebind is reported as pending until executeBindings runs.
     * The constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;

    public FootballLiveRealTimeBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent, root, 6, sBindingComponent, sViewsWithIds);
        this.emptyText = (TextView) bindings[3];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) bindings[5];
        this.llLoading = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is stored on the root by setRootTag
        // right after the remaining fields are read.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }


    @NonNull
    public static FootballLiveRealTimeBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Construction only proceeds for a root tagged with this layout name; a null or different
        // tag throws with that tag in the message.
        if (!"layout/fragment_football_live_real_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballLiveRealTimeBinding(bindingComponent, view);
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
            // Setting 1 marks everything dirty, and requestRebind, called outside the lock,
            // arranges for executeBindings to run and reset it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including -1 before the constructor finishes, means pending; only
            // executeBindings writes 0.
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
