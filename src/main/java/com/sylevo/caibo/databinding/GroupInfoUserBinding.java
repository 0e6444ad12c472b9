/*
 * Shows one joined user's nick name in a list row. setJoinUser stores the bean, marks bit 0x1
 * dirty and schedules a rebind. executeBindings later copies the nick name into the text view. The
 * header image is only exposed as a field for callers. The flag word is read and written only
 * under the instance lock.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GroupInfoData;

public  class GroupInfoUserBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // binding slots of the views that only carry an id
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 2);
    }
    // views
    @NonNull
    public final ImageView header;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    @Nullable
    private GroupInfoData.DataBean.JoinUserBean joinUser;
    // pending rebind flags, all set until the first invalidation
    private long mDirtyFlags = -1L;

    public GroupInfoUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 1, the nick name view, is found by its binding tag rather than an id, which is why
        // its tag is cleared below. Slot 2, the header, comes from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (ImageView) bindings[2];
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable this binding accepts. Any other id returns false, so the
        // caller can tell the value was not taken.
        if (8 == variableId) {
            setJoinUser((GroupInfoData.DataBean.JoinUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setJoinUser(@Nullable GroupInfoData.DataBean.JoinUserBean JoinUser) {
        this.joinUser = JoinUser;
        synchronized(this) {
            // OR-ing keeps a full-invalidation bit 0x2 that has not been processed yet, so one
            // rebind covers both changes.
            mDirtyFlags |= 1;
        }
        // Listeners are notified with the same id 8 that setVariable accepts.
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
        String nickNamejoinUsernickName = null;
        GroupInfoData.DataBean.JoinUserBean JoinUser = joinUser;

        // Mask 0x3 matches either a new bean (0x1) or a full invalidation (0x2). With a null bean
        // the name stays null and is still written, so a reused row does not keep the previous
        // user's name.
        if ((dirtyFlags & 0x3L) != 0
                    && (JoinUser) != null) {
                    nickNamejoinUsernickName = JoinUser.getNick_name();
                }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, nickNamejoinUsernickName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 requests a full rebind, which executeBindings treats the same as a bean
                // change.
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
    public static GroupInfoUserBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/item_group_info_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new GroupInfoUserBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
