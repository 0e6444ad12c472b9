/*
 * Binds the tip range activity layout: a back ImageView, three CheckBoxes each with its own
 * LinearLayout row, and a confirm TextView, all under a LinearLayout root. sViewsWithIds lists the
 * eight ids to find. The constructor moves them out of one tree walk into final public fields, and
 * bind() builds the object only when the root carries this layout's tag. Because there are no
 * variables or observables, the binding lifecycle methods are empty or return false.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityTipRangeBinder extends ViewDataBinding {

    /**
     * The cell number, not the order of the put calls, decides which array cell and therefore
     * which field a view ends up in.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.first_range_check, 2);
        sViewsWithIds.put(R.id.second_range_check, 3);
        sViewsWithIds.put(R.id.third_range_check, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.first_range_layout, 6);
        sViewsWithIds.put(R.id.second_range_layout, 7);
        sViewsWithIds.put(R.id.third_range_layout, 8);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CheckBox firstRangeCheck;
    @NonNull
    public final CheckBox secondRangeCheck;
    @NonNull
    public final CheckBox thirdRangeCheck;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout firstRangeLayout;
    @NonNull
    public final LinearLayout secondRangeLayout;
    @NonNull
    public final LinearLayout thirdRangeLayout;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTipRangeBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observable local fields, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0);
        // Nine cells: cell 0 for the root plus cells 1 through 8 for the ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast must match the view type declared in the layout; if the view with back_button
        // were not an ImageView, construction would fail with a ClassCastException.
        this.backButton = (ImageView) bindings[1];
        this.firstRangeCheck = (CheckBox) bindings[2];
        this.secondRangeCheck = (CheckBox) bindings[3];
        this.thirdRangeCheck = (CheckBox) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        this.firstRangeLayout = (LinearLayout) bindings[6];
        this.secondRangeLayout = (LinearLayout) bindings[7];
        this.thirdRangeLayout = (LinearLayout) bindings[8];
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
        // Returning false tells the caller that this binding accepts no variable id.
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
    public static ActivityTipRangeBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws instead of binding a tree whose views may not
        // match the fields.
        if (!"layout/activity_tip_range_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTipRangeBinder(bindingComponent, view);
    }
}
