/*
 * Binds a row layout through its root LinearLayout and three children, two text views and an inner
 * LinearLayout, all reached as public fields with no data variables. The static id table decides
 * which array slot each child fills during mapBindings, and the constructor reads those slots back
 * in the same order. bind only accepts a view whose tag names this layout.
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

public class ItemSubscriptionNewBinder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 through 3 because slot 0 is reserved for the tagged root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.layout_item, 3);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSubscriptionNewBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots equal the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvAmount = (TextView) bindings[2];
        // The inner layout_item child is a LinearLayout too, separate from the root in slot 0.
        this.layoutItem = (LinearLayout) bindings[3];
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
    public static ItemSubscriptionNewBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_subscription_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubscriptionNewBinder(bindingComponent, view);
    }
}
