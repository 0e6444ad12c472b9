/*
 * Binds one group member row. setDataBean stores a member bean, flags it dirty and schedules a
 * rebind. executeBindings writes the member's nick name into the only bound text view. The header,
 * type label, divider line and inner layout are only looked up by id and exposed as fields. The
 * outer root stays private, while the inner layout with id root_view is public as rootView.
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
import com.sylevo.cp365.caibodata.MatchGroupUserListData;

public  class GroupUserListBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // binding slots of the views that only carry an id
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.group_line, 5);
    }
    // views
    @NonNull
    public final View groupLine;
    @NonNull
    public final ImageView header;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView type;
    // variables
    @Nullable
    private MatchGroupUserListData.DataBean dataBean;
    // pending rebind flags, all set until the first invalidation
    private long mDirtyFlags = -1L;

    public GroupUserListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the nick name at 1 found by its binding tag, and 2 to 5 from
        // the id table. The inner layout in slot 2 is a different view from the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // groupLine is typed as plain View, so the cast holds whatever widget carries that id.
        this.groupLine = (View) bindings[5];
        this.header = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        this.rootView = (LinearLayout) bindings[2];
        this.type = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 selects the member bean. Other ids return false and leave the binding's state
        // unchanged.
        if (8 == variableId) {
            setDataBean((MatchGroupUserListData.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setDataBean(@Nullable MatchGroupUserListData.DataBean DataBean) {
        this.dataBean = DataBean;
        // executeBindings reads and zeroes the same word in one locked block, so a change flagged
        // after that block survives to the next rebind.
        synchronized(this) {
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
        String nickNamedataBeannick_name = null;
        MatchGroupUserListData.DataBean dataBean = this.dataBean;

        // A null bean leaves the name null, and the block below still writes it, so a rebind after
        // a full invalidation with no bean empties the nick name.
        if ((dirtyFlags & 0x3L) != 0
                    && (dataBean) != null) {
                    nickNamedataBeannick_name = dataBean.getNick_name();
                }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, nickNamedataBeannick_name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 alone marks a full rebind; the 0x3 mask in executeBindings picks it up
                // like a bean change.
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
    public static GroupUserListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/item_group_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new GroupUserListBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
