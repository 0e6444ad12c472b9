/*
 * Binds the fragment_live_basketball_attention layout and exposes five of its views, found by
 * resource id, as public fields. The static id table tells mapBindings which array slot each view
 * goes to, and the constructor casts each slot to its field's type. There are no variables or
 * observed fields, so the binding never schedules or runs refresh work.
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

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentLiveBasketballAttentionBinder extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the constructor's bindings array; slot 0 is reserved for
     * the root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.login_view, 2);
        sViewsWithIds.put(R.id.ptr_frame, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final View emptyView;
    @NonNull
    public final View loginView;
    @NonNull
    public final PtrFrameLayout ptrFrame;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLiveBasketballAttentionBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 for the root LinearLayout plus one for each of the five ids in
        // sViewsWithIds. Adding an id to the table needs this count raised to match, or its index
        // falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyView = (View) bindings[1];
        this.loginView = (View) bindings[2];
        // Each cast must match the view type in the layout; if this slot holds a widget that is
        // not a PtrFrameLayout, the constructor throws ClassCastException.
        this.ptrFrame = (PtrFrameLayout) bindings[3];
        this.contentLayout = (LinearLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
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
    public static FragmentLiveBasketballAttentionBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_live_basketball_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveBasketballAttentionBinder(bindingComponent, view);
    }
}
