/*
 * Binds fragment_world_cup2018 and hands its ViewPager, TabLayout, two ImageViews and a TextView
 * to callers as public final fields, each found by view id. A static table assigns slots 1 to 5,
 * and the constructor reads them from the array built by mapBindings and casts them to their
 * widget types, with the root LinearLayout in slot 0. Nothing is data-bound, so all refresh
 * methods are empty.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentWorldCup2018Binder extends ViewDataBinding {

    /**
     * Slot order fixes the casts: view_pager 1, tab_layout 2, user_head 3, channel_edit 4,
     * apply_author 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.user_head, 3);
        sViewsWithIds.put(R.id.channel_edit, 4);
        sViewsWithIds.put(R.id.apply_author, 5);
    }

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView userHead;
    @NonNull
    public final ImageView channelEdit;
    @NonNull
    public final TextView applyAuthor;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWorldCup2018Binder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, one for the root plus five id-mapped views; the size must stay one above the
        // highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.userHead = (ImageView) bindings[3];
        this.channelEdit = (ImageView) bindings[4];
        this.applyAuthor = (TextView) bindings[5];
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

    /**
     * No observables are registered, so field change notices are never consumed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentWorldCup2018Binder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_world_cup2018_0".equals(view.getTag())) {
            // Any other or missing tag aborts with RuntimeException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorldCup2018Binder(bindingComponent, view);
    }
}
