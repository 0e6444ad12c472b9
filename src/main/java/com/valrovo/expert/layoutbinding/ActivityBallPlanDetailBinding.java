/*
 * Binds a layout that has no variables or expressions. The constructor asks mapBindings to walk
 * the inflated tree and put each view into a numbered slot, then casts the slots into public
 * fields that screen code uses directly. Views with ids land in the slot given by sViewsWithIds,
 * and the two root containers in slots 0 and 1 are placed from their binding tags. bind() is the
 * entry point for an already inflated view and checks its layout tag first. The dirty-flag methods
 * only schedule and clear a rebind, because executeBindings has nothing to set.
 */
package com.valrovo.expert.layoutbinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class ActivityBallPlanDetailBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings has nothing to bind as a child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the constructor reads
     * the same slot numbers back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout backRl;
    @NonNull
    public final TextView backTv;
    @NonNull
    public final TextView basketballCcid;
    @NonNull
    public final LinearLayout basketballGuestInfo;
    @NonNull
    public final ImageView basketballGuestLogo;
    @NonNull
    public final TextView basketballGuestName;
    @NonNull
    public final ImageView basketballHostLogo;
    @NonNull
    public final TextView basketballHostName;
    @NonNull
    public final TextView basketballMatchTime;
    @NonNull
    public final TextView basketballOddsLeft;
    @NonNull
    public final TextView basketballOddsRight;
    @NonNull
    public final TextView basketballOddsValue;
    @NonNull
    public final LinearLayout basketballRecommendResult;
    @NonNull
    public final RelativeLayout detailBasketballView;
    @NonNull
    public final LinearLayout detailBettingView;
    @NonNull
    public final ImageView detailLockIv;
    @NonNull
    public final LinearLayout detailNineView;
    @NonNull
    public final TextView detailPayContentTv;
    @NonNull
    public final LinearLayout detailPayLayout;
    @NonNull
    public final TextView detailPayTv;
    @NonNull
    public final LinearLayout detailPayView;
    @NonNull
    public final TextView detailRebuildTv;
    @NonNull
    public final TextView expertTitleCenter;
    @NonNull
    public final Toolbar expertToolbarActionbar;
    @NonNull
    public final ImageView method1Bid1;
    @NonNull
    public final ImageView method1Bid2;
    @NonNull
    public final ImageView method1Bid3;
    @NonNull
    public final RelativeLayout method1Rl1;
    @NonNull
    public final RelativeLayout method1Rl2;
    @NonNull
    public final RelativeLayout method1Rl3;
    @NonNull
    public final TextView method1Tv11;
    @NonNull
    public final TextView method1Tv21;
    @NonNull
    public final TextView method1Tv31;
    @NonNull
    public final LinearLayout moreInfo;
    @NonNull
    public final RelativeLayout moreRl;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final TextView nineDeadlineTv;
    @NonNull
    public final TextView nineIssueTv;
    @NonNull
    public final LinearLayout nineLayout;
    @NonNull
    public final View nineLineView;
    @NonNull
    public final RelativeLayout nineTitleView;
    @NonNull
    public final ImageView nineTitleVs;
    @NonNull
    public final LinearLayout rootContent;
    @NonNull
    public final TextView recommendReasonContent;
    @NonNull
    public final View recommendReasonLine;
    @NonNull
    public final RelativeLayout recommendReasonTitle;
    @NonNull
    public final RelativeLayout recommendTitleRl;
    @NonNull
    public final TextView refuseReasonContent;
    @NonNull
    public final TextView refuseReasonTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View viewLine;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Some ids resolve through com.sylevo.caibo.R instead of this module's R. The slot numbers
        // still follow one sequence, and each slot must stay unique.
        sViewsWithIds.put(com.sylevo.caibo.R.id.expert_toolbar_actionbar, 2);
        sViewsWithIds.put(com.sylevo.caibo.R.id.expert_title_center, 3);
        sViewsWithIds.put(R.id.recommend_title_rl, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.detail_betting_view, 6);
        sViewsWithIds.put(R.id.detail_basketball_view, 7);
        sViewsWithIds.put(R.id.basketball_guestInfo, 8);
        sViewsWithIds.put(R.id.basketball_guestLogo, 9);
        sViewsWithIds.put(R.id.basketball_guestName, 10);
        sViewsWithIds.put(R.id.basketball_ccid, 11);
        sViewsWithIds.put(R.id.basketball_matchTime, 12);
        sViewsWithIds.put(R.id.basketball_hostLogo, 13);
        sViewsWithIds.put(R.id.basketball_hostName, 14);
        sViewsWithIds.put(R.id.basketball_recommend_result, 15);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_rl_1, 16);
        sViewsWithIds.put(R.id.basketball_odds_left, 17);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_tv1_1, 18);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_bid1, 19);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_rl_2, 20);
        sViewsWithIds.put(R.id.basketball_odds_value, 21);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_tv2_1, 22);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_bid2, 23);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_rl_3, 24);
        sViewsWithIds.put(R.id.basketball_odds_right, 25);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_tv3_1, 26);
        sViewsWithIds.put(com.sylevo.caibo.R.id.method1_bid3, 27);
        sViewsWithIds.put(R.id.detail_nine_view, 28);
        sViewsWithIds.put(R.id.nine_deadline_tv, 29);
        sViewsWithIds.put(R.id.nine_issue_tv, 30);
        sViewsWithIds.put(R.id.nine_title_view, 31);
        sViewsWithIds.put(R.id.nine_title_vs, 32);
        sViewsWithIds.put(R.id.nine_layout, 33);
        sViewsWithIds.put(R.id.nine_line_view, 34);
        sViewsWithIds.put(R.id.detail_lock_iv, 35);
        sViewsWithIds.put(R.id.detail_pay_view, 36);
        sViewsWithIds.put(R.id.detail_pay_content_tv, 37);
        sViewsWithIds.put(com.sylevo.caibo.R.id.detail_pay_tv, 38);
        sViewsWithIds.put(R.id.recommend_reason_title, 39);
        sViewsWithIds.put(R.id.recommend_reason_line, 40);
        sViewsWithIds.put(R.id.recommend_reason_content, 41);
        sViewsWithIds.put(R.id.refuse_reason_title, 42);
        sViewsWithIds.put(R.id.refuse_reason_content, 43);
        sViewsWithIds.put(R.id.detail_rebuild_tv, 44);
        sViewsWithIds.put(R.id.more_info, 45);
        sViewsWithIds.put(R.id.back_rl, 46);
        sViewsWithIds.put(R.id.back_tv, 47);
        sViewsWithIds.put(R.id.more_rl, 48);
        sViewsWithIds.put(R.id.more_tv, 49);
        sViewsWithIds.put(R.id.detail_pay_layout, 50);
    }

    public ActivityBallPlanDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, view, 0);
        // 51 is the slot count, one more than the highest slot (50). A new view needs a new slot
        // here and a matching cast below. A slot that disagrees with sViewsWithIds hands the wrong
        // view to a field.
        Object[] os = mapBindings(bindingComponent, view, 51, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout, or building the binding throws
        // ClassCastException.
        this.backRl = (RelativeLayout)os[46];
        this.backTv = (TextView)os[47];
        this.basketballCcid = (TextView)os[11];
        this.basketballGuestInfo = (LinearLayout)os[8];
        this.basketballGuestLogo = (ImageView)os[9];
        this.basketballGuestName = (TextView)os[10];
        this.basketballHostLogo = (ImageView)os[13];
        this.basketballHostName = (TextView)os[14];
        this.basketballMatchTime = (TextView)os[12];
        this.basketballOddsLeft = (TextView)os[17];
        this.basketballOddsRight = (TextView)os[25];
        this.basketballOddsValue = (TextView)os[21];
        this.basketballRecommendResult = (LinearLayout)os[15];
        this.detailBasketballView = (RelativeLayout)os[7];
        this.detailBettingView = (LinearLayout)os[6];
        this.detailLockIv = (ImageView)os[35];
        this.detailNineView = (LinearLayout)os[28];
        this.detailPayContentTv = (TextView)os[37];
        this.detailPayLayout = (LinearLayout)os[50];
        this.detailPayTv = (TextView)os[38];
        this.detailPayView = (LinearLayout)os[36];
        this.detailRebuildTv = (TextView)os[44];
        this.expertTitleCenter = (TextView)os[3];
        this.expertToolbarActionbar = (Toolbar)os[2];
        // Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings fills them from the views'
        // binding tags instead of their ids.
        this.rootLayout = (LinearLayout)os[1];
        // Clears the tag once mapping has used it, so the view carries no leftover marker.
        this.rootLayout.setTag(null);
        this.method1Bid1 = (ImageView)os[19];
        this.method1Bid2 = (ImageView)os[23];
        this.method1Bid3 = (ImageView)os[27];
        this.method1Rl1 = (RelativeLayout)os[16];
        this.method1Rl2 = (RelativeLayout)os[20];
        this.method1Rl3 = (RelativeLayout)os[24];
        this.method1Tv11 = (TextView)os[18];
        this.method1Tv21 = (TextView)os[22];
        this.method1Tv31 = (TextView)os[26];
        this.moreInfo = (LinearLayout)os[45];
        this.moreRl = (RelativeLayout)os[48];
        this.moreTv = (TextView)os[49];
        this.nineDeadlineTv = (TextView)os[29];
        this.nineIssueTv = (TextView)os[30];
        this.nineLayout = (LinearLayout)os[33];
        this.nineLineView = (View)os[34];
        this.nineTitleView = (RelativeLayout)os[31];
        this.nineTitleVs = (ImageView)os[32];
        this.rootContent = (LinearLayout)os[0];
        this.rootContent.setTag(null);
        this.recommendReasonContent = (TextView)os[41];
        this.recommendReasonLine = (View)os[40];
        this.recommendReasonTitle = (RelativeLayout)os[39];
        this.recommendTitleRl = (RelativeLayout)os[4];
        this.refuseReasonContent = (TextView)os[43];
        this.refuseReasonTitle = (TextView)os[42];
        this.viewLine = (View)os[5];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        setRootTag(view);
        // Schedules the first pass through executeBindings.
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
    public static ActivityBallPlanDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_ball_plan_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityBallPlanDetailBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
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
