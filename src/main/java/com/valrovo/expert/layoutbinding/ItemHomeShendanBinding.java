/*
 * Binds one list-item layout to a CampInfoBean and a CampInfoHandler. The setters store a value,
 * set a dirty bit and request a rebind; executeBindings then pushes the bean's image URL, explain
 * text and title into the views through BindingAdapters. A click on the root calls the handler's
 * onCampInfoClick with the current bean. The bits are 1 for the handler, 2 for the bean and 4 for
 * a full invalidate.
 */
package com.valrovo.expert.layoutbinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.binding.BindingAdapters;
import com.valrovo.expert.callback.CampInfoHandler;
import com.valrovo.expert.data.CampInfoData;

public class ItemHomeShendanBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map, every view is placed by its binding tag: the root in slot 0, the title
     * in 1, explain in 2 and the image in 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener clickCallback;
    @Nullable
    private CampInfoData.CampInfoBean campInfo;
    @NonNull
    public final TextView explain;
    @NonNull
    public final ImageView img;
    @Nullable
    private CampInfoHandler presenter;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView title;
    private long mDirtyFlags = -1L;

    public ItemHomeShendanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.img = (ImageView)os[3];
        this.img.setTag(null);
        this.explain = (TextView)os[2];
        this.explain.setTag(null);
        this.title = (TextView)os[1];
        this.title.setTag(null);
        this.root = (RelativeLayout)os[0];
        this.root.setTag(null);
        setRootTag(view);
        // The listener is built after the views are mapped and before invalidateAll, so it exists
        // when the first pass attaches it.
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void setPresenter(@Nullable CampInfoHandler Presenter) {
        // The field is assigned before the bit is set and the rebind is requested, so the next
        // pass sees the new handler. Bit 1 is outside both masks in executeBindings, so a new
        // handler alone changes no view; clicks read the field when they happen.
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            this.setPresenter((CampInfoHandler)variable);
        } else if (5 == variableId) {
            this.setCampInfo((CampInfoData.CampInfoBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @NonNull
    public static ItemHomeShendanBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_home_shendan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemHomeShendanBinding(bindingComponent, view);
        }
    }

    public void setCampInfo(@Nullable CampInfoData.CampInfoBean CampInfo) {
        // Sets bit 2. After setCampInfo alone the flags are 2: 2 & 6 is 2, so the texts and image
        // are rebound, and 2 & 4 is 0, so the listener is left as it is.
        this.campInfo = CampInfo;
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time, so a handler or bean set after binding still takes
        // effect. With no handler the click is dropped, and a null bean is passed on unchanged.
        CampInfoHandler presenter = this.presenter;
        CampInfoData.CampInfoBean campInfo = this.campInfo;
        boolean presenterJavaLangObjectNull = presenter != null;
        if (presenterJavaLangObjectNull) {
            presenter.onCampInfoClick(campInfo);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CampInfoHandler presenter = this.presenter;
        CampInfoData.CampInfoBean campInfo = this.campInfo;
        String campInfoExplain = null;
        String campInfoTitle = null;
        String campInfoImgUrl = null;
        // Mask 6 is bit 2 or bit 4, so either a new bean or a full invalidate refreshes the views.
        // A null bean leaves all three strings null, and they reach the adapters as null.
        if ((dirtyFlags & 6L) != 0L && campInfo != null) {
            campInfoExplain = campInfo.getExplain();
            campInfoTitle = campInfo.getTitle();
            campInfoImgUrl = campInfo.getImgUrl();
        }

        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setShendanImg(this.img, campInfoImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.explain, campInfoExplain);
            BindingAdapters.setShendanTitle(this.title, campInfoTitle);
        }

        // Only bit 4 attaches the listener, so it is set on the first pass after construction and
        // again after any invalidateAll.
        if ((4L & dirtyFlags) != 0L) {
            this.root.setOnClickListener(this.clickCallback);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
