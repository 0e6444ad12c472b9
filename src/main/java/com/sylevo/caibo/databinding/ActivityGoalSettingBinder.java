/*
 * Binds a layout whose LinearLayout root holds six views looked up by id: a TextView, an inner
 * LinearLayout, an ImageView and three CheckBoxes. The static id table assigns each a slot, the
 * constructor fills a seven-slot array in one walk of the tree and casts each slot into a public
 * field, and bind insists on the matching layout tag first. There are no variables or observed
 * fields, so the update overrides are empty.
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

public class ActivityGoalSettingBinder extends ViewDataBinding {

    /**
     * Each entry maps a view id to its slot; for example push_switch maps to 6, which the
     * constructor casts to CheckBox.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.arrange_text, 1);
        sViewsWithIds.put(R.id.tip_range_layout, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.voice_switch, 4);
        sViewsWithIds.put(R.id.shock_switch, 5);
        sViewsWithIds.put(R.id.push_switch, 6);
    }

    @NonNull
    public final TextView arrangeText;
    @NonNull
    public final LinearLayout tipRangeLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CheckBox voiceSwitch;
    @NonNull
    public final CheckBox shockSwitch;
    @NonNull
    public final CheckBox pushSwitch;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoalSettingBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root at index 0 plus the six ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.arrangeText = (TextView) bindings[1];
        this.tipRangeLayout = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        // The three CheckBoxes are exposed as they are; this binding never reads or sets their
        // checked state.
        this.voiceSwitch = (CheckBox) bindings[4];
        this.shockSwitch = (CheckBox) bindings[5];
        this.pushSwitch = (CheckBox) bindings[6];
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
    public static ActivityGoalSettingBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag for another layout throws here.
        if (!"layout/activity_goal_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoalSettingBinder(bindingComponent, view);
    }
}
