/*
 * Binds the fragment_live layout and exposes a ViewPager, three ImageViews, a RadioGroup and a
 * RadioButton as public fields. The constructor collects views by resource id through the static
 * table, casts each into its field and stores the binding on the root. No variables or observed
 * fields exist, so the overrides report nothing pending and do no binding work.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;

public class FragmentLiveBinder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.sort_view, 3);
        sViewsWithIds.put(R.id.tab_group, 4);
        sViewsWithIds.put(R.id.setting_view, 5);
        // The view with id R.id.football fills slot 6 and is exposed as footballRadio, so the
        // field name and the id differ.
        sViewsWithIds.put(R.id.football, 6);
    }

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView sortView;
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final ImageView settingView;
    @NonNull
    public final RadioButton footballRadio;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLiveBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and indices 1 to 6 from sViewsWithIds; any index past 6 would
        // not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.avatar = (ImageView) bindings[2];
        this.sortView = (ImageView) bindings[3];
        this.tabGroup = (RadioGroup) bindings[4];
        this.settingView = (ImageView) bindings[5];
        this.footballRadio = (RadioButton) bindings[6];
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
    public static FragmentLiveBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here before the constructor casts
        // anything.
        if (!"layout/fragment_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveBinder(bindingComponent, view);
    }
}
