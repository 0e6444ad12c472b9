/*
 * Holds typed references to the nine views of a list screen. The views are a LinearLayout root, a
 * toolbar with a return ImageView and a title, a PtrFrameLayout wrapping a RecyclerView, an
 * empty-state TextView and a loading LinearLayout with a ContentLoadingProgressBar. mapBindings
 * fills a nine-slot array in the constructor from the id-to-slot table, and each slot is cast into
 * its field. invalidateAll, hasPendingBindings and executeBindings coordinate through mDirtyFlags
 * under the instance lock. No data is bound to any view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sylevo.caibo.R;

public class ActivityMatchCollectVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are the toolbar views; slot 0 stays for the root, which is not listed here.
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        // ptrFrameLayout at slot 4 and recyclerView at slot 5 are read back under those numbers;
        // the constructor casts slot 4 to PtrFrameLayout from the in.srain.cube library.
        sViewsWithIds.put(R.id.ptrFrameLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptytext, 6);
        // Slots 7 and 8 pair the loading container with its ContentLoadingProgressBar, which must
        // really be that class or the cast fails.
        sViewsWithIds.put(R.id.ll_loading, 7);
        sViewsWithIds.put(R.id.include_loading_progressbar, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView emptytext;
    @NonNull
    public final android.support.v4.widget.ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final android.widget.LinearLayout llLoading;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final in.srain.cube.views.ptr.PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar themeToolbarActionbar;
    @NonNull
    public final android.widget.ImageView themeToolbarReturn;
    @NonNull
    public final android.widget.TextView toolbarName;

    public ActivityMatchCollectVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids numbered 1 to 8 above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.emptytext = (android.widget.TextView) bindings[6];
        this.includeLoadingProgressbar = (android.support.v4.widget.ContentLoadingProgressBar) bindings[8];
        this.llLoading = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapping is done the root's layout tag is no longer needed, so it is cleared here.
        this.mboundView0.setTag(null);
        this.ptrFrameLayout = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.themeToolbarActionbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.themeToolbarReturn = (android.widget.ImageView) bindings[2];
        this.toolbarName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // The root view's tag identifies the layout it was inflated from
    @NonNull
    public static ActivityMatchCollectVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes only for the exact tag "layout/activity_match_collect_video_0"; a null tag or any
        // other layout's tag throws.
        if (!"layout/activity_match_collect_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchCollectVideoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to bit 0, the one flag defined here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not kept; the method returns true whatever id or value it gets.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because super was given zero local fields, so the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the same lock invalidateAll uses, so the set and the clear cannot
            // interleave.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
