/*
 * Binds the reward-detail layout to one RewardDetail entry. bind first checks that the root view
 * carries this layout's marker tag. The constructor then collects the root, the goal amount view
 * and three text views from the view tree. setDetail copies the entry's time, description and
 * remark into those text views at once. The deferred-binding hooks are empty, so the texts change
 * only when setDetail is called again.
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
import com.sylevo.cp365.caibodata.RewardDetail;

public class ActivityRewarddetailsBinder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // goal_amount goes to slot 1 of the bindings array; slots 2 to 4 are filled from views
        // tagged for binding in the layout, not from this table.
        sViewsWithIds.put(R.id.goal_amount, 1);
    }

    @NonNull
    public final TextView goalAmount;
    @NonNull
    private final LinearLayout mboundView0;
    /** The entry's time, its description and its remark. */
    private final TextView mboundView2, mboundView3, mboundView4;
    @Nullable
    private RewardDetail detail;

    public ActivityRewarddetailsBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 through 4, one for each view cast below; slot 0 is the root that bind
        // checked.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker that bind matched, so passing this same root to bind again
        // throws.
        this.mboundView0.setTag(null);
        this.goalAmount = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        setRootTag(root);
    }

    public void setDetail(@Nullable RewardDetail detail) {
        this.detail = detail;
        // A null detail blanks all three views; setDetail(null) leaves the time, description and
        // remark empty.
        mboundView2.setText(detail == null ? null : detail.getCreate_time());
        mboundView3.setText(detail == null ? null : detail.getOpt_type2_info());
        mboundView4.setText(detail == null ? null : detail.getRemark());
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
        // Returns false for every id, so the detail can't be set through the generic variable
        // path; setDetail is the only way in.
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
    public static ActivityRewarddetailsBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_rewarddetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewarddetailsBinder(bindingComponent, view);
    }
}
