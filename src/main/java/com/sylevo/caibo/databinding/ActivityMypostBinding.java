/*
 * Holds typed references to the nine views of a user posts screen. The views are a LinearLayout
 * root, a toolbar with a title TextView, a header LinearLayout with an ImageView, a username
 * TextView and a Button, and a PtrFrameLayout wrapping a RecyclerView. The constructor has
 * mapBindings fill a nine-slot array from the id table and casts each slot into its field. Then
 * invalidateAll raises bit 0 of mDirtyFlags for executeBindings to clear later. No variable is
 * bound, so rebinding changes no view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sylevo.caibo.R;

public class ActivityMypostBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // toolbar_actionbar takes slot 1 and treasuretitle slot 2; the lower-case ids become the
        // camel-case fields toolbarActionbar and treasureTitle.
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.headcontent, 3);
        // The id headerview at slot 4 becomes headerView, and headcontent at slot 3 becomes
        // headContent.
        sViewsWithIds.put(R.id.headerview, 4);
        sViewsWithIds.put(R.id.username, 5);
        // btnatten at slot 6 is cast to Button in the constructor, so that view must be a Button
        // or a subclass.
        sViewsWithIds.put(R.id.btnatten, 6);
        sViewsWithIds.put(R.id.ptrFrameLayout, 7);
        // The id recyclerview is all lower case here, unlike the recyclerView id in the other list
        // bindings, and its field is recyclerView.
        sViewsWithIds.put(R.id.recyclerview, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnAtten;
    @NonNull
    public final android.widget.LinearLayout headContent;
    @NonNull
    public final android.widget.ImageView headerView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final in.srain.cube.views.ptr.PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbarActionbar;
    @NonNull
    public final android.widget.TextView treasureTitle;
    @NonNull
    public final android.widget.TextView username;

    public ActivityMypostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 covers slot 0 for the root plus slots 1 to 8 from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAtten = (android.widget.Button) bindings[6];
        this.headContent = (android.widget.LinearLayout) bindings[3];
        this.headerView = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.ptrFrameLayout = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[7];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.toolbarActionbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.treasureTitle = (android.widget.TextView) bindings[2];
        this.username = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    // The root view's tag identifies the layout it was inflated from
    @NonNull
    public static ActivityMypostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_mypost_0" is accepted; a null tag or another
        // layout's tag throws.
        if (!"layout/activity_mypost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMypostBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 and drops the all-ones starting value, so a rebind is pending until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means a requested rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist because zero local fields are observed, so field changes never trigger a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing here under the lock makes hasPendingBindings report false once this rebind
            // has taken its flags.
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
