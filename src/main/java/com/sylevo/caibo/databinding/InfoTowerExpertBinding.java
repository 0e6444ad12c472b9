/*
 * Fills an expert recommendation card from an info tower bean. setInfoTowerBean stores the bean,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings runs three stages that share one
 * local flag word: read the bean's values, derive size checks on the expert URL list, then write
 * every view. Sale money and expert level go through project binding adapters, and up to three
 * expert thumbnails are shown according to the list size. The badge, dot, content panel and more
 * button are id-only views for callers.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.ExpertBindingAdapters;
import com.sylevo.cp365.caibodata.InfoTowerData;

import java.util.List;

public  class InfoTowerExpertBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // binding slots of the views that only carry an id
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infotower_dot, 11);
        sViewsWithIds.put(R.id.pancontent, 12);
        sViewsWithIds.put(R.id.expertheader, 13);
        sViewsWithIds.put(R.id.morerecommend, 14);
    }
    // views
    @NonNull
    public final TextView saleMoney;
    @NonNull
    public final ImageView expertHeader;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView expertHeaderBadge;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final ImageView infoTowerDot;
    @NonNull
    public final TextView expertLevel;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView showTime;
    @NonNull
    private final TextView hit;
    @NonNull
    public final Button moreRecommend;
    @NonNull
    public final RelativeLayout panContent;
    @NonNull
    public final ImageView firstExpert;
    @NonNull
    public final ImageView thirdExpert;
    @NonNull
    public final ImageView secondExpert;
    // variables
    @Nullable
    private InfoTowerData.InfoTowerBean infoTowerBean;
    // pending rebind flags, all set until the first invalidation
    private long mDirtyFlags = -1L;

    public InfoTowerExpertBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: 0 to 10 are the root and bound views found by binding tags, whose tags
        // are cleared below, and 11 to 14 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.saleMoney = (TextView) bindings[6];
        this.saleMoney.setTag(null);
        this.expertHeader = (ImageView) bindings[2];
        this.expertHeader.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        // expertHeaderBadge is the view with id expertheader, in slot 13. expertHeader is slot 2
        // and is the one that receives the level icon.
        this.expertHeaderBadge = (ImageView) bindings[13];
        this.nickName = (TextView) bindings[3];
        this.nickName.setTag(null);
        this.infoTowerDot = (ImageView) bindings[11];
        this.expertLevel = (TextView) bindings[4];
        this.expertLevel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showTime = (TextView) bindings[1];
        this.showTime.setTag(null);
        this.hit = (TextView) bindings[7];
        this.hit.setTag(null);
        this.moreRecommend = (Button) bindings[14];
        this.panContent = (RelativeLayout) bindings[12];
        this.firstExpert = (ImageView) bindings[8];
        this.firstExpert.setTag(null);
        this.thirdExpert = (ImageView) bindings[10];
        this.thirdExpert.setTag(null);
        this.secondExpert = (ImageView) bindings[9];
        this.secondExpert.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the only variable accepted here, the same id the news binding uses for its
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
            // ORed so a pending full-rebind bit 0x2 is kept alongside the bean change.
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
        // Every local starts at its default, so a null bean leaves all texts null and all three
        // expert views hidden.
        boolean sizeAbove1 = false;
        String hitinfoTowerBeanHit = null;
        String expertLevel = null;
        List<String> infoTowerBeanExpertsUrlJavaUtilList = null;
        String nickName = null;
        String showTime = null;
        boolean sizeAbove2 = false;
        String title = null;
        InfoTowerData.InfoTowerBean infoTowerBean = this.infoTowerBean;
        boolean sizeAbove0 = false;
        String saleMoney = null;
        boolean hasExpertsUrl = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((infoTowerBean) != null) {
                hitinfoTowerBeanHit = infoTowerBean.getHit();
                expertLevel = infoTowerBean.getExpert_level();
                infoTowerBeanExpertsUrlJavaUtilList = infoTowerBean.getExperts_url();
                nickName = infoTowerBean.getNick_name();
                showTime = infoTowerBean.getShow_time();
                title = infoTowerBean.getTitle();
                saleMoney = infoTowerBean.getSale_money();
            }
            // hasExpertsUrl is false both for a null bean and for a bean whose URL list is null.
            hasExpertsUrl = infoTowerBeanExpertsUrlJavaUtilList != null;
            // the list size is only read when the list is present
            if (hasExpertsUrl) {
                // Bits 0x8, 0x80 and 0x800 request the three size checks below. The else bits 0x4,
                // 0x40 and 0x400 mark the no-list path, which the 0x888 mask ignores.
                dirtyFlags = dirtyFlags | 0x8L | 0x80L | 0x800L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x4L | 0x40L | 0x400L;
            }
        }

        // 0x888 is the union of the three size-check bits, so this block runs only when the stage
        // above found a list during this rebind.
        if ((dirtyFlags & 0x888L) != 0) {
            int expertsCount;
            if (infoTowerBeanExpertsUrlJavaUtilList != null) {
                expertsCount = infoTowerBeanExpertsUrlJavaUtilList.size();
            }
            else {
                expertsCount = 0;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // Each comparison drives one thumbnail: a count above 0 shows the first, above 1
                // the second, above 2 the third.
                sizeAbove1 = expertsCount > 1;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                sizeAbove2 = expertsCount > 2;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                sizeAbove0 = expertsCount > 0;
            }
        }

        int firstExpertVisibility = 0;
        int secondExpertVisibility = 0;
        int thirdExpertVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a list the three checks are forced false, so every thumbnail becomes GONE.
            if (!hasExpertsUrl) {
                sizeAbove0 = false;
                sizeAbove2 = false;
                sizeAbove1 = false;
            }
            dirtyFlags |= sizeAbove0 ? 0x2000L : 0x1000L;
            dirtyFlags |= sizeAbove2 ? 0x200L : 0x100L;
            dirtyFlags |= sizeAbove1 ? 0x20L : 0x10L;
            // Trace: a list of two URLs gives count 2, so sizeAbove0 and sizeAbove1 are true and
            // sizeAbove2 is false. The first and second experts become VISIBLE and the third GONE.
            // An empty list gives count 0 and hides all three.
            thirdExpertVisibility = sizeAbove2 ? View.VISIBLE : View.GONE;
            secondExpertVisibility = sizeAbove1 ? View.VISIBLE : View.GONE;
            firstExpertVisibility = sizeAbove0 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The expert level feeds both the header icon and the level text through
            // ExpertBindingAdapters. Sale money uses the same adapter class, and the remaining
            // texts use TextViewBindingAdapter.setText.
            ExpertBindingAdapters.setSaleMoney(this.saleMoney, saleMoney);
            ExpertBindingAdapters.setExpertLevelIcon(this.expertHeader, expertLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, nickName);
            ExpertBindingAdapters.setExpertLevelText(this.expertLevel, expertLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.showTime, showTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hit, hitinfoTowerBeanHit);
            // Visibility is written on every rebind, so a card rebound with fewer experts hides
            // the extra thumbnails.
            this.firstExpert.setVisibility(firstExpertVisibility);
            this.thirdExpert.setVisibility(thirdExpertVisibility);
            this.secondExpert.setVisibility(secondExpertVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full invalidation sets only bit 0x2, which still passes every 0x3 test in
                // executeBindings.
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
    public static InfoTowerExpertBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/item_infotower_expert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new InfoTowerExpertBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
