/*
 * Holds typed references to the views of the live my recharge layout: a toolbar and title, an
 * account detail text, a RecyclerView and two recharge TextViews. Two private LinearLayouts fill
 * slots 0 and 1. The constructor has mapBindings fill an eight-slot array, casts each slot into a
 * field, clears the tags of both containers, attaches the binding to the root and requests a first
 * rebind. mDirtyFlags, under the object's lock, is the only mutable state. No data is bound.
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

public class ActivityLiveMyRechargeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Listed ids start at slot 2, because slots 0 and 1 go to the root and the inner
     * contentLayout, which are found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 2);
        sViewsWithIds.put(R.id.treasuretitle, 3);
        sViewsWithIds.put(R.id.account_detail_tv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.sports_recharge_crystal_tv, 6);
        sViewsWithIds.put(R.id.sports_crystal_recharge_state, 7);
    }


    @NonNull
    public final TextView accountDetailTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sportsCrystalRechargeState;
    @NonNull
    public final TextView sportsRechargeCrystalTv;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Private LinearLayout at slot 1, so only this class can reach it.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Every bit is set at first, so a pending rebind is reported until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiveMyRechargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        {
            // 8 slots: 0 and 1 for the two containers, 2 to 7 for the listed ids.
            final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
            this.accountDetailTv = (TextView) bindings[4];
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.contentLayout = (LinearLayout) bindings[1];
            // Clears the tag that mapBindings used to place this unlisted container at slot 1.
            this.contentLayout.setTag(null);
            this.recyclerView = (RecyclerView) bindings[5];
            this.sportsCrystalRechargeState = (TextView) bindings[7];
            this.sportsRechargeCrystalTv = (TextView) bindings[6];
            this.toolbar = (Toolbar) bindings[2];
            this.treasureTitle = (TextView) bindings[3];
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
            // Only bit 0 is used, and any nonzero value means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static ActivityLiveMyRechargeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view is tagged as the root of the live my recharge layout.
        if (!"layout/activity_live_my_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveMyRechargeBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags together under the lock. No views are updated.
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
        // Always false, because no observable field is tracked.
        return false;
    }
}
