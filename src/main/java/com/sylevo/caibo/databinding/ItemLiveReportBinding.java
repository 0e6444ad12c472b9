/*
 * Gives typed access to one TextView inside an inflated layout whose root is a LinearLayout.
 * bind() checks for the marker tag "layout/live_report_item_0", then the constructor has
 * mapBindings fill a two-slot array using the id map, casts the slots into fields and registers
 * itself on the root. No variables are bound, so the update hooks stay inert.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ItemLiveReportBinding extends ViewDataBinding {

    /**
     * Maps content_text to slot 1; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_text, 1);
    }

    @NonNull
    public final TextView contentText;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLiveReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root in slot 0 and the mapped TextView in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Relies on the view with id content_text being a TextView; a view of another type makes
        // this cast throw ClassCastException.
        this.contentText = (TextView) bindings[1];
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
    public static ItemLiveReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/live_report_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveReportBinding(bindingComponent, view);
    }
}
