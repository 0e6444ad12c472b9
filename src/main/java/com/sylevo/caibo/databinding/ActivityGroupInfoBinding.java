/*
 * Collects typed references to the views of the group info layout, including a RecyclerView and a
 * BlurringView, in one pass when the binding is built. The constructor has mapBindings walk the
 * root into a 21-slot array using the id table, casts each slot into a field, clears the root's
 * tag, attaches this binding to the root and requests a first rebind. mDirtyFlags is guarded by
 * the object's lock and is the only state that changes afterwards: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it. Nothing is bound to data, so the
 * views serve only as handles for the code that uses this binding.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.BlurringView;

public class ActivityGroupInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Slots 1 to 20 come from these ids. Slot 0, the root, is not listed and is found through its
     * layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.homepage_cover_iv, 2);
        sViewsWithIds.put(R.id.blurring_view, 3);
        sViewsWithIds.put(R.id.homepage_head_iv, 4);
        sViewsWithIds.put(R.id.name_ll, 5);
        sViewsWithIds.put(R.id.group_name, 6);
        sViewsWithIds.put(R.id.group_name_edit, 7);
        sViewsWithIds.put(R.id.group_id, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.return_iv, 10);
        sViewsWithIds.put(R.id.share_iv, 11);
        sViewsWithIds.put(R.id.more_iv, 12);
        sViewsWithIds.put(R.id.group_content_edit, 13);
        sViewsWithIds.put(R.id.group_desc, 14);
        sViewsWithIds.put(R.id.group_mem_num, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.llToggle, 17);
        sViewsWithIds.put(R.id.ibToggle, 18);
        sViewsWithIds.put(R.id.bottom_ll, 19);
        sViewsWithIds.put(R.id.add_state, 20);
    }


    @NonNull
    public final TextView addState;
    @NonNull
    public final LinearLayout appbarLayout;
    @NonNull
    public final BlurringView blurringView;
    @NonNull
    public final LinearLayout bottomLl;
    @NonNull
    public final TextView groupContentEdit;
    @NonNull
    public final TextView groupDesc;
    @NonNull
    public final TextView groupId;
    @NonNull
    public final TextView groupMemNum;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final ImageView groupNameEdit;
    @NonNull
    public final ImageView homepageCoverIv;
    @NonNull
    public final ImageView homepageHeadIv;
    @NonNull
    public final ImageButton ibToggle;
    @NonNull
    public final LinearLayout llToggle;
    @NonNull
    public final ImageView moreIv;
    @NonNull
    public final LinearLayout nameLl;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView returnIv;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1L sets all 64 bits, so a new binding reports pending work until executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means no observable is tracked, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0);
        {
            // 21 slots: the root at 0 plus the twenty listed ids at 1 through 20.
            final Object[] bindings = mapBindings(bindingComponent, root, 21, INCLUDES, sViewsWithIds);
            this.addState = (TextView) bindings[20];
            this.appbarLayout = (LinearLayout) bindings[1];
            // The cast throws ClassCastException if the view under R.id.blurring_view is not a
            // BlurringView.
            this.blurringView = (BlurringView) bindings[3];
            this.bottomLl = (LinearLayout) bindings[19];
            this.groupContentEdit = (TextView) bindings[13];
            this.groupDesc = (TextView) bindings[14];
            this.groupId = (TextView) bindings[8];
            this.groupMemNum = (TextView) bindings[15];
            this.groupName = (TextView) bindings[6];
            this.groupNameEdit = (ImageView) bindings[7];
            this.homepageCoverIv = (ImageView) bindings[2];
            this.homepageHeadIv = (ImageView) bindings[4];
            this.ibToggle = (ImageButton) bindings[18];
            this.llToggle = (LinearLayout) bindings[17];
            // The root sits in slot 0. Its tag is cleared after mapping, and setRootTag below
            // attaches this binding to it.
            this.rootLayout = (RelativeLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.moreIv = (ImageView) bindings[12];
            this.nameLl = (LinearLayout) bindings[5];
            this.recyclerView = (RecyclerView) bindings[16];
            this.returnIv = (ImageView) bindings[10];
            this.shareIv = (ImageView) bindings[11];
            this.titleView = (RelativeLayout) bindings[9];
            setRootTag(root);
            // Runs after every field is assigned and sets the flag that hasPendingBindings
            // reports.
            invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. Bit 0 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @NonNull
    public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from any other layout. The message includes the tag
        // found, or "null" when none is set.
        if (!"layout/activity_group_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupInfoBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen in one synchronized block, so flags set by another thread
            // between the two steps are not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is reported as handled, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }
}
