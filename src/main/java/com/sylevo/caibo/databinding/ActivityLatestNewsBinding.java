/*
 * Exposes typed references to the views of the latest news layout: a toolbar and title, an
 * empty-state RelativeLayout with its text, and a news RelativeLayout holding a portrait,
 * nickname, content, time and count. mapBindings places them once in a twelve-slot array, and the
 * constructor casts each slot into a field. It then clears the root LinearLayout's tag, attaches
 * the binding to the root and requests a first rebind. mDirtyFlags, guarded by the object's lock,
 * is the only changing state. No variables or observables are bound, so any text or visibility
 * changes must be made through the fields directly.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityLatestNewsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Eleven ids fill slots 1 to 11. Slot 0 is the root LinearLayout, found by its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.ingoreenws, 3);
        sViewsWithIds.put(R.id.rl_empty, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.rl_news, 6);
        sViewsWithIds.put(R.id.portrait, 7);
        sViewsWithIds.put(R.id.nickName, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.newscount, 11);
    }


    @NonNull
    public final TextView content;
    /**
     * Reads slot 3, the view with id R.id.ingoreenws.
     */
    @NonNull
    public final TextView ingoreNews;
    @NonNull
    public final TextView newsCount;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final ImageView portrait;
    @NonNull
    public final RelativeLayout rlEmpty;
    @NonNull
    public final RelativeLayout rlNews;
    @NonNull
    public final TextView time;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set at start, so the binding counts as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityLatestNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0);
        {
            // 12 slots: the root at 0 and the listed ids up to 11 for R.id.newscount.
            final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
            this.content = (TextView) bindings[9];
            this.ingoreNews = (TextView) bindings[3];
            this.rootLayout = (LinearLayout) bindings[0];
            // Clears the root's layout tag once mapBindings has matched it to slot 0.
            this.rootLayout.setTag(null);
            this.newsCount = (TextView) bindings[11];
            this.nickName = (TextView) bindings[8];
            this.portrait = (ImageView) bindings[7];
            this.rlEmpty = (RelativeLayout) bindings[4];
            this.rlNews = (RelativeLayout) bindings[6];
            this.time = (TextView) bindings[10];
            this.toolbar = (Toolbar) bindings[1];
            this.treasureTitle = (TextView) bindings[2];
            this.tvEmpty = (TextView) bindings[5];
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
            // Only bit 0 is used, and any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static ActivityLatestNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is "layout/activity_latestnews_0", with no underscore between latest
        // and news, and it must match the root's tag exactly.
        if (!"layout/activity_latestnews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLatestNewsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step. No views are updated, since none are
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports every variableId as set without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change ever triggers a rebind.
        return false;
    }
}
