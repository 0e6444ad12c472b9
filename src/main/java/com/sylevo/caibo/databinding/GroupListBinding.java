/*
 * Fills a group list row from a chat list bean. setDataBean stores the bean, marks it dirty and
 * schedules a rebind. executeBindings then copies the group name, description and total bonus
 * amount into three text views. The header, gif and count views are looked up by id and left to
 * the caller. Between calls the bean field and the lock-guarded flag word carry the state.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.MatchChatListData;

import pl.droidsonroids.gif.GifImageView;

public  class GroupListBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // binding slots of the views that only carry an id
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.img_gif_pic, 5);
        sViewsWithIds.put(R.id.num, 6);
    }
    // views
    @NonNull
    public final TextView desc;
    @NonNull
    public final GifImageView gifPic;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView totalBonus;
    @NonNull
    public final RelativeLayout rootLayout;
    // variables
    @Nullable
    private MatchChatListData.DataBean dataBean;
    // pending rebind flags, all set until the first invalidation
    private long mDirtyFlags = -1L;

    public GroupListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 3 are the bound text views found by binding tags, and 4
        // to 6 are the id-only views from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.desc = (TextView) bindings[2];
        // Each bound view's marker tag is cleared once it has been mapped; the id-only views never
        // carried one.
        this.desc.setTag(null);
        this.gifPic = (GifImageView) bindings[5];
        this.header = (ImageView) bindings[4];
        this.groupName = (TextView) bindings[1];
        this.groupName.setTag(null);
        this.num = (TextView) bindings[6];
        this.totalBonus = (TextView) bindings[3];
        this.totalBonus.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted. The cast throws ClassCastException for a non-null object of
        // another type. A null is accepted and clears all three texts on the next rebind.
        if (8 == variableId) {
            setDataBean((MatchChatListData.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setDataBean(@Nullable MatchChatListData.DataBean DataBean) {
        this.dataBean = DataBean;
        synchronized(this) {
            // Bit 0x1 records the bean change. It is ORed in so a pending full-rebind bit is not
            // lost.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        String desc = null;
        // The bean is read into a local once, so all three texts in one rebind come from the same
        // object.
        MatchChatListData.DataBean dataBean = this.dataBean;
        String groupName = null;
        String totalBonus = null;

        // For example, a bean with group name "A", no description and bonus "100" leaves desc
        // null. The description view then gets null while the other two show "A" and "100". A null
        // bean sets all three to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dataBean) != null) {
                desc = dataBean.getGroupDesc();
                groupName = dataBean.getGroupName();
                totalBonus = dataBean.getTotalBonusAmount();

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalBonus, totalBonus);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full invalidation sets bit 0x2 alone, which the 0x3 mask in executeBindings
                // still matches.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }


    @NonNull
    public static GroupListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/item_group_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new GroupListBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
