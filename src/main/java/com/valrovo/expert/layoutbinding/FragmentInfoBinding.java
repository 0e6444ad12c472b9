/*
 * Binds a layout of a back image, a title and a WebView, with no variables. The constructor maps
 * the root into slot 0 and the views with ids into slots 1 to 3, then exposes them as fields.
 * Rebinding only clears a dirty flag, because executeBindings has no expressions to apply.
 */
package com.valrovo.expert.layoutbinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class FragmentInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView infoImgBack;
    @NonNull
    public final TextView infoTvTitle;
    @NonNull
    public final WebView infoWebView;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.info_img_back, 1);
        sViewsWithIds.put(R.id.info_tv_title, 2);
        sViewsWithIds.put(R.id.info_webview, 3);
    }

    public FragmentInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Allocates four slots, one more than the highest id slot. Changing a slot number above
        // means changing this count and the casts as well.
        Object[] os = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.infoImgBack = (ImageView)os[1];
        this.infoTvTitle = (TextView)os[2];
        this.infoWebView = (WebView)os[3];
        // Slot 0 comes from the root's layout tag rather than an id, and the tag is cleared once
        // it has been mapped.
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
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
    public static FragmentInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that shows the tag found when the view is not the root of this
        // layout.
        if (!"layout/fragment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentInfoBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag under the lock; nothing else is bound.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
