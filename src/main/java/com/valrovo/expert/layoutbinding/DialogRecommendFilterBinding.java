/*
 * Binds a six-view layout that has no variables. mapBindings places each view with an id in the
 * slot listed in the static block and the root LinearLayout in slot 0, and the constructor casts
 * those slots into fields that callers read. bind() checks the root's layout tag first. The dirty
 * flag only records that a rebind is pending, and executeBindings clears it without setting
 * anything.
 */
package com.valrovo.expert.layoutbinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class DialogRecommendFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView filterAll;
    @NonNull
    public final ImageView filterAllImgSelected;
    @NonNull
    public final TextView filterLatestfive;
    @NonNull
    public final ImageView filterLatestfiveImgSelected;
    @NonNull
    public final LinearLayout filterLlAll;
    @NonNull
    public final LinearLayout filterLlLatestfive;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set at the start; the constructor's invalidateAll reduces this to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.filter_ll_all, 1);
        sViewsWithIds.put(R.id.filter_all, 2);
        sViewsWithIds.put(R.id.filter_all_img_selected, 3);
        sViewsWithIds.put(R.id.filter_ll_latestfive, 4);
        sViewsWithIds.put(R.id.filter_latestfive, 5);
        sViewsWithIds.put(R.id.filter_latestfive_img_selected, 6);
    }

    public DialogRecommendFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // There are seven slots: the root in slot 0 plus ids 1 to 6. A view added to the static
        // block needs a slot below this count and a matching cast.
        Object[] os = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.filterAll = (TextView)os[2];
        this.filterAllImgSelected = (ImageView)os[3];
        this.filterLatestfive = (TextView)os[5];
        this.filterLatestfiveImgSelected = (ImageView)os[6];
        this.filterLlAll = (LinearLayout)os[1];
        this.filterLlLatestfive = (LinearLayout)os[4];
        // The root has no id entry, so it is placed in slot 0 from its layout tag, and that tag is
        // cleared on the next line.
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up later.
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
    public static DialogRecommendFilterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the matching layout tag, or with no tag at all, throws before the
        // constructor runs.
        if (!"layout/dialog_recommend_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogRecommendFilterBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock; nothing else is bound.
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
