/*
 * Binds activity_charge_center. A balance text and a RecyclerView are mapped to slots 1 and 2,
 * beside the LinearLayout root in slot 0, and bind checks the layout tag before building one. With
 * no variables, all binding hooks are empty and the views are used through the fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityChargeCenterBinder extends ViewDataBinding {
    /**
     * Id-to-slot table in which slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.balance_tv, 1);
        sViewsWithIds.put(R.id.crystal_list, 2);
    }

    @NonNull
    public final TextView balanceTv;
    @NonNull
    public final RecyclerView crystalList;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChargeCenterBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, balance_tv and crystal_list, in that order, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.balanceTv = (TextView) bindings[1];
        this.crystalList = (RecyclerView) bindings[2];
        // Clearing the layout marker before setRootTag leaves the root tagged only with this
        // binding.
        this.mboundView0.setTag(null);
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
    public static ActivityChargeCenterBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the activity_charge_center marker passes; any other tag, null
        // included, throws.
        if (!"layout/activity_charge_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargeCenterBinder(bindingComponent, view);
    }
}
