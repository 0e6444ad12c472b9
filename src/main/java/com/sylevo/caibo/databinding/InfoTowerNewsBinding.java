/*
 * Fills a news card from an info tower bean. setInfoTowerBean stores the bean, marks bit 0x1 and
 * schedules a rebind. executeBindings copies time, type, title and comment count into text views,
 * builds the read-count label from a string resource, and shows the picture only when the image
 * type is "1". The dot view is id-only; the other views are found by binding tags, which are
 * cleared after mapping. The bean field and the lock-guarded flag word carry state between calls.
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
import com.sylevo.cp365.binding.ImageBindingAdapters;
import com.sylevo.cp365.caibodata.InfoTowerData;

public  class InfoTowerNewsBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // binding slots of the views that only carry an id
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infotower_dot, 7);
    }
    // views
    @NonNull
    public final ImageView infoTowerDot;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView showTime;
    @NonNull
    private final TextView infoType;
    @NonNull
    public final TextView commentNumber;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView readNumber;
    // variables
    @Nullable
    private InfoTowerData.InfoTowerBean infoTowerBean;
    // pending rebind flags, all set until the first invalidation
    private long mDirtyFlags = -1L;

    public InfoTowerNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 6 are the bound views, and 7 is the dot from the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.infoTowerDot = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showTime = (TextView) bindings[1];
        this.showTime.setTag(null);
        this.infoType = (TextView) bindings[6];
        this.infoType.setTag(null);
        this.commentNumber = (TextView) bindings[5];
        this.commentNumber.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.pic = (ImageView) bindings[2];
        this.pic.setTag(null);
        this.readNumber = (TextView) bindings[4];
        this.readNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the only accepted variable; any other id returns false without touching the
        // bean.
        if (13 == variableId) {
            setInfoTowerBean((InfoTowerData.InfoTowerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setInfoTowerBean(@Nullable InfoTowerData.InfoTowerBean InfoTowerBean) {
        this.infoTowerBean = InfoTowerBean;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        String readNumberreadNumber = null;
        int picVisibility = 0;
        String showTime = null;
        String title = null;
        String commentNumber = null;
        String infoType = null;
        String image_type = null;
        String pic = null;
        InfoTowerData.InfoTowerBean infoTowerBean = this.infoTowerBean;
        boolean infoTowerBeanImageTypeEqualsimage_typeJavaLangString1 = false;
        String read_number = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (infoTowerBean != null) {
                image_type = infoTowerBean.getImage_type();
                commentNumber = infoTowerBean.getComment_number();
                pic = infoTowerBean.getPic();
                read_number = infoTowerBean.getRead_number();
                showTime = infoTowerBean.getShow_time();
                title = infoTowerBean.getTitle();
                infoType = infoTowerBean.getInfo_type();
            }
            // the picture is only shown for image type "1"
            if (image_type != null) {
                // A null image type, from a null bean or an unset field, skips equals and keeps
                // the flag false, so the picture is hidden.
                infoTowerBeanImageTypeEqualsimage_typeJavaLangString1 = image_type.equals("1");
            }
            if (infoTowerBeanImageTypeEqualsimage_typeJavaLangString1) {
                // Bits 0x8 and 0x4 record which branch the picture visibility took.
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // The label is the infotowerread string followed by the read number. For example, read
            // number "25" appends "25". When the bean or its read number is null, Java string
            // concatenation appends the four characters null.
            readNumberreadNumber = this.readNumber.getResources().getString(R.string.infotowerread) + read_number;
            // Example: image type "1" gives VISIBLE, while "0", "01" or null gives GONE, because
            // equals needs an exact match.
            picVisibility = infoTowerBeanImageTypeEqualsimage_typeJavaLangString1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.showTime, showTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoType, infoType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentNumber, commentNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            // loadImage receives the picture URL on every rebind, whether the view was just made
            // visible or hidden.
            this.pic.setVisibility(picVisibility);
            ImageBindingAdapters.loadImage(this.pic, pic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.readNumber, readNumberreadNumber);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 alone marks a full rebind, which the 0x3 mask in executeBindings treats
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
    public static InfoTowerNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Only a view whose tag equals the news item layout tag is accepted. Anything else,
        // including a null tag, throws a RuntimeException showing the tag found.
        if (!"layout/item_infotower_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new InfoTowerNewsBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
