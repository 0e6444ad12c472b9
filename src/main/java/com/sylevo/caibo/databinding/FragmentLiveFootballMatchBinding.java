/*
 * Binds the fragment_live_football_match layout, giving public access to its ViewPager, TabLayout,
 * an indicator View and an unread-count TextView. Views are gathered by id into slots through the
 * static table and cast in the constructor; the binding declares no variables, so all update hooks
 * are empty.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentLiveFootballMatchBinding extends ViewDataBinding {

    /**
     * Fixes the slot each id lands in: view_pager 1, tab_layout 2, indicator 3, tv_unread_count 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.tv_unread_count, 4);
    }

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView tvUnreadCount;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLiveFootballMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, the root at 0 and the four mapped ids after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag means a later bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.indicator = (View) bindings[3];
        this.tvUnreadCount = (TextView) bindings[4];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because nothing in this binding is bound to data.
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
    public static FragmentLiveFootballMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_live_football_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Passes the root itself; the constructor finds the mapped children beneath it.
        return new FragmentLiveFootballMatchBinding(bindingComponent, view);
    }
}
