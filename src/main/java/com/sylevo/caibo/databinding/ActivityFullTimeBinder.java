/*
 * Binds a layout whose LinearLayout root contains ten views found by id, among them a
 * PtrFrameLayout, an IssueDateLayout, a HorizontalScrollView and a RecyclerView. The static table
 * maps each id to a slot, the constructor walks the tree once to fill an eleven-slot array and
 * casts each slot to a public field, and bind refuses any root without the matching layout tag. No
 * variables or observed fields exist, so the update overrides all do nothing.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.IssueDateLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityFullTimeBinder extends ViewDataBinding {

    /**
     * Shared by all instances; each entry gives the array index where mapBindings stores the view
     * with that id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.tv_filter, 3);
        sViewsWithIds.put(R.id.iv_date, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.issue_choose_view, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        // For example, the view with id recycler_view goes to slot 10 and is later cast to
        // RecyclerView, so changing a number here needs the matching constructor line changed too.
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final ImageView ivDate;
    @NonNull
    public final View loadingView;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final IssueDateLayout issueChooseView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFullTimeBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots cover the root at index 0 plus the ten ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        // emptyView and loadingView are kept as plain View, so only View methods are available on
        // them without a further cast.
        this.emptyView = (View) bindings[2];
        this.tvFilter = (TextView) bindings[3];
        this.ivDate = (ImageView) bindings[4];
        this.loadingView = (View) bindings[5];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[6];
        this.issueChooseView = (IssueDateLayout) bindings[7];
        this.tvTitle = (TextView) bindings[8];
        this.scrollView = (HorizontalScrollView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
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
    public static ActivityFullTimeBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_full_time_0".equals(view.getTag())) {
            // Untagged or mismatched roots throw here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFullTimeBinder(bindingComponent, view);
    }
}
