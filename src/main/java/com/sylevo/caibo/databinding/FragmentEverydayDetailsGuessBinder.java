/*
 * Connects a fragment_everyday_details_guess view to a binding that exposes no children and holds
 * no variables; bind verifies the root's tag, then the constructor maps the LinearLayout root and
 * registers the binding on it.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentEverydayDetailsGuessBinder extends ViewDataBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentEverydayDetailsGuessBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are declared, leaving onFieldChange with nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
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

    /**
     * Empty: a pending-bindings pass on this binding updates no view.
     */
    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentEverydayDetailsGuessBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_everyday_details_guess_0".equals(view.getTag())) {
            // The error names the tag actually found, e.g. another layout's tag or null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEverydayDetailsGuessBinder(bindingComponent, view);
    }
}
