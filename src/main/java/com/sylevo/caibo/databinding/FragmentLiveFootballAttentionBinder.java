/*
 * Binds the fragment_live_football_attention layout and exposes seven views by id, among them a
 * PtrFrameLayout, a RecyclerView and two LinearLayouts. bind checks the root's layout tag, then
 * the constructor walks the hierarchy once through mapBindings and casts each slot into a public
 * field. The binding holds no variables, so it never has pending work.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentLiveFootballAttentionBinder extends ViewDataBinding {

    /**
     * Keys are view ids and values are slots 1 to 7 in the bindings array; slot 0 stays for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.login_tip_view, 2);
        sViewsWithIds.put(R.id.ptr_frame_layout, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.notification_tip_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.open_notification_view, 7);
    }

    @NonNull
    public final View emptyView;
    @NonNull
    public final View loginTipView;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout notificationTipView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView openNotificationView;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLiveFootballAttentionBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover the root plus the seven ids above, so the count and the largest index
        // in sViewsWithIds must stay in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // emptyView and loginTipView keep the plain View type, so any widget class in the layout
        // is accepted for them, while the other casts demand that exact widget type or a subclass.
        this.emptyView = (View) bindings[1];
        this.loginTipView = (View) bindings[2];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[3];
        this.contentView = (LinearLayout) bindings[4];
        this.notificationTipView = (LinearLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.openNotificationView = (TextView) bindings[7];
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
    public static FragmentLiveFootballAttentionBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; anything else, including a null
        // tag, ends in a RuntimeException.
        if (!"layout/fragment_live_football_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveFootballAttentionBinder(bindingComponent, view);
    }
}
