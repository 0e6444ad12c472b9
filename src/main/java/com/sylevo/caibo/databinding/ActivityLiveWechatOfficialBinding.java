/*
 * Holds typed references to the three views of a layout whose root is a LinearLayout, so callers
 * can use officialTitle and officialValue directly. mapBindings finds the views once in the
 * constructor, which then calls invalidateAll. invalidateAll sets one dirty bit and asks for a
 * rebind, and executeBindings later clears that bit under the same lock that hasPendingBindings
 * reads. No variable or observable field feeds any view, so a rebind only resets mDirtyFlags.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sylevo.caibo.R;

public class ActivityLiveWechatOfficialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the index in the bindings array that the constructor reads back; index 0
        // is reserved for the root.
        sViewsWithIds.put(R.id.official_title, 1);
        sViewsWithIds.put(R.id.official_value, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView officialTitle;
    @NonNull
    public final android.widget.LinearLayout officialValue;

    public ActivityLiveWechatOfficialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root at index 0 and the two id-mapped views at 1 and 2; a slot of
        // 3 or more would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.officialTitle = (android.widget.TextView) bindings[1];
        this.officialValue = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    // The root view's tag identifies the layout it was inflated from
    @NonNull
    public static ActivityLiveWechatOfficialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this equals test, so a view from some other layout throws, and a
        // missing tag shows as "null" in the message.
        if (!"layout/activity_live_wechat_official_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveWechatOfficialBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone, so hasPendingBindings
                // stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means an invalidateAll that runs after this
            // point sets a fresh bit and requests another rebind.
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
