/*
 * Binds a list row of two text views inside a linear layout. The constructor maps the time and
 * content views into public fields. The rebind methods only set and clear a pending flag, since no
 * variable is bound. bind checks the root's layout tag before constructing, and callers fill both
 * text views themselves.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public  class GameLiveTextBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // binding slots of the views that only carry an id
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_textlive_time_tv, 1);
        sViewsWithIds.put(R.id.item_textlive_content_tv, 2);
    }
    // pending rebind flags, all set until the first invalidation
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView time;
    @NonNull
    private final LinearLayout rootLayout;

    public GameLiveTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the time view and 2 the content view, matching the
        // id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[2];
        this.time = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }


    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false once
        // this has run. Nothing is written to the views.
        synchronized (this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }


    @NonNull
    public static GameLiveTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // A view inflated from another layout, or one with no tag, fails here with a
        // RuntimeException that includes the tag it found.
        if (!"layout/item_game_livetext_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new GameLiveTextBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
