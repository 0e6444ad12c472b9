/*
 * Wraps a live-scores style screen layout: a horizontal scroller with a date strip, a date
 * selector, and a pull-to-refresh list with empty text. It also covers a loading row with a
 * progress bar and a refresh-all control with an arrow. The constructor resolves the root and
 * eleven mapped views with one mapBindings call, then tags the root with this binding and requests
 * a rebind. No variables are declared, so the lifecycle overrides just keep the pending-rebind
 * flag consistent under the object's lock.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.IssueDateLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FootballLiveAllBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sBindingComponent = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order of the entries here: the scroller and its date views take
        // 1–4, and the refresh frame and list take 5–6. Empty text, loading row, progress bar and
        // refresh control take 7–11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_horizontal_scroll_view, 1);
        sViewsWithIds.put(R.id.issue_date, 2);
        sViewsWithIds.put(R.id.select_date, 3);
        sViewsWithIds.put(R.id.select_date_tv, 4);
        sViewsWithIds.put(R.id.ptrFrameLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        // The field for this id is emptyText, with a capital T, while the resource id is all lower
        // case; search for both spellings when renaming.
        sViewsWithIds.put(R.id.emptytext, 7);
        sViewsWithIds.put(R.id.ll_loading, 8);
        sViewsWithIds.put(R.id.include_loading_progressbar, 9);
        sViewsWithIds.put(R.id.refresh_all, 10);
        sViewsWithIds.put(R.id.refresh_all_arrow, 11);
    }

    /**
     * Begins as -1, all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final HorizontalScrollView idHorizontalScrollView;

    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;

    @NonNull
    public final IssueDateLayout issueDate;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout refreshAll;

    @NonNull
    public final ImageView refreshAllArrow;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout selectDate;

    @NonNull
    public final TextView selectDateTv;

    public FootballLiveAllBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent, root, 12, sBindingComponent, sViewsWithIds);
        this.emptyText = (TextView) bindings[7];
        this.idHorizontalScrollView = (HorizontalScrollView) bindings[1];
        // The progress bar is cast to the support library ContentLoadingProgressBar, so the layout
        // must use that class for this id. IssueDateLayout at slot 2 is a custom view that
        // likewise must match its cast.
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) bindings[9];
        this.issueDate = (IssueDateLayout) bindings[2];
        this.llLoading = (LinearLayout) bindings[8];
        // The root is a LinearLayout at slot 0. Its plain tag is cleared here, and setRootTag
        // later attaches this binding under its own key.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.refreshAll = (RelativeLayout) bindings[10];
        this.refreshAllArrow = (ImageView) bindings[11];
        this.selectDate = (RelativeLayout) bindings[3];
        this.selectDateTv = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }


    @NonNull
    public static FootballLiveAllBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // A root with any tag other than this layout name throws; a null tag also fails the equals
        // check.
        if (!"layout/fragment_football_live_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballLiveAllBinding(bindingComponent, view);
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
            // Sets the flag inside the lock and then calls requestRebind outside it. The scheduled
            // executeBindings then clears the flag to 0.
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
