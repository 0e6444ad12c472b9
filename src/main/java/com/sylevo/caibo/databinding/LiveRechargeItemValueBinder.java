/*
 * Binds a row layout that exposes two text views, crystalNumTv and payMoneyTv, beneath a root
 * LinearLayout and binds no data to them. The static table assigns their ids to slots 1 and 2 of
 * the array from mapBindings, and the constructor casts those slots to the fields. bind is the
 * entry point and checks the root's layout tag before anything is built.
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

public class LiveRechargeItemValueBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 since the tagged root occupies slot 0.
        sViewsWithIds.put(R.id.crystal_num_tv, 1);
        sViewsWithIds.put(R.id.pay_money_tv, 2);
    }

    @NonNull
    public final TextView crystalNumTv;
    @NonNull
    public final TextView payMoneyTv;

    @NonNull
    private final LinearLayout mboundView0;

    public LiveRechargeItemValueBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, crystal_num_tv and pay_money_tv.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.crystalNumTv = (TextView) bindings[1];
        this.payMoneyTv = (TextView) bindings[2];
        // The tag is cleared after the children are read, and this order does not matter because
        // the array is already filled.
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
    public static LiveRechargeItemValueBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/live_recharge_item_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveRechargeItemValueBinder(bindingComponent, view);
    }
}
