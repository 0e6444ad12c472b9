/*
 * Wraps a view tree inflated from activity_author. The constructor asks mapBindings to collect the
 * root and seven id-bearing views into an array, then casts each slot into a public final field.
 * Because nothing is bound, the lifecycle overrides do nothing. The static bind checks the root's
 * layout tag before construction, so callers must pass a view inflated from that layout.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Holds the views of the activity_author layout; the layout has no binding variables. */
public class ActivityAuthorBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_iv, 1);
        sViewsWithIds.put(R.id.author_label, 2);
        sViewsWithIds.put(R.id.introduction_tv, 3);
        sViewsWithIds.put(R.id.expand_tv, 4);
        sViewsWithIds.put(R.id.ptrFrameLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    @NonNull
    public final ImageView headIv;
    @NonNull
    public final View authorLabel;
    @NonNull
    public final TextView introductionTv;
    @NonNull
    public final TextView expandTv;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuthorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the array size, the root plus seven ids; when a view is added, this count and the
        // id table must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checked, and setRootTag
        // below then records this binding on the root.
        this.mboundView0.setTag(null);
        this.headIv = (ImageView) bindings[1];
        this.authorLabel = (View) bindings[2];
        this.introductionTv = (TextView) bindings[3];
        this.expandTv = (TextView) bindings[4];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.emptyView = (View) bindings[7];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables no work is ever queued, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, which tells the caller the variable is not part of this
        // layout.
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
    public static ActivityAuthorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_author, including one with a null tag, fails here
        // rather than later in a cast.
        if (!"layout/activity_author_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthorBinding(bindingComponent, view);
    }
}
