/*
 * Keeps typed references to the 63 views of a match screen layout. Slot 0 is a RelativeLayout
 * root, slot 1 is a CoordinatorLayout, and the 61 id-mapped views run from the AppBarLayout at
 * slot 2 to iv_create_group at slot 62. The static sViewsWithIds table and the constructor's casts
 * must agree slot for slot: mapBindings fills the array, and the constructor copies each entry
 * into a final field once. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock, but no variable or observable field is bound, so executeBindings writes
 * nothing to the views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sylevo.caibo.R;

public class ActivityMatchAnalysisBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot the constructor reads; a view is found by id only if its
     * id is listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 2 because slot 0 is the root and slot 1 is the CoordinatorLayout, which
        // the constructor reads without an id entry in this table.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.circle_theme_cover, 5);
        sViewsWithIds.put(R.id.header_bg_ll, 6);
        // team_left_logo at slot 7 becomes teamLeftLogo. The header views from slot 7 to 15 are
        // each read back by the constructor under the same number.
        sViewsWithIds.put(R.id.team_left_logo, 7);
        sViewsWithIds.put(R.id.team_left_name, 8);
        sViewsWithIds.put(R.id.state_over, 9);
        sViewsWithIds.put(R.id.team_left_score, 10);
        sViewsWithIds.put(R.id.team_score_line, 11);
        sViewsWithIds.put(R.id.team_right_score, 12);
        sViewsWithIds.put(R.id.team_score_half, 13);
        sViewsWithIds.put(R.id.team_right_logo, 14);
        sViewsWithIds.put(R.id.team_right_name, 15);
        // Slots 16 to 21 are the live_ group; live_line at 20 is cast only to View, so any view
        // type there is accepted.
        sViewsWithIds.put(R.id.live_ll, 16);
        sViewsWithIds.put(R.id.live_signal, 17);
        sViewsWithIds.put(R.id.live_icon, 18);
        sViewsWithIds.put(R.id.live_text, 19);
        sViewsWithIds.put(R.id.live_line, 20);
        sViewsWithIds.put(R.id.live_video, 21);
        sViewsWithIds.put(R.id.web_layout, 22);
        // Slot 23 is cast to WebView in the constructor, so the view with id animation_webview
        // must be a WebView or construction throws ClassCastException.
        sViewsWithIds.put(R.id.animation_webview, 23);
        sViewsWithIds.put(R.id.web_up_view, 24);
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 25);
        sViewsWithIds.put(R.id.toolbar_time, 26);
        // theme_toolbar_return at 27 sits between the toolbar at 25 and tool_expand at 28; the
        // slot numbers follow this table, not field order.
        sViewsWithIds.put(R.id.theme_toolbar_return, 27);
        sViewsWithIds.put(R.id.tool_expand, 28);
        sViewsWithIds.put(R.id.toolbar_left_name, 29);
        sViewsWithIds.put(R.id.toolbar_name, 30);
        sViewsWithIds.put(R.id.toolbar_name_team, 31);
        sViewsWithIds.put(R.id.toolbar_right_name, 32);
        sViewsWithIds.put(R.id.middle_line, 33);
        sViewsWithIds.put(R.id.game_time, 34);
        sViewsWithIds.put(R.id.tool_shrink, 35);
        // Slots 36 to 40 repeat the logo and score views with a _tool suffix; each is its own view
        // with its own id and field.
        sViewsWithIds.put(R.id.team_left_logo_tool, 36);
        sViewsWithIds.put(R.id.team_left_score_tool, 37);
        sViewsWithIds.put(R.id.state_over_tool, 38);
        sViewsWithIds.put(R.id.team_right_score_tool, 39);
        sViewsWithIds.put(R.id.team_right_logo_tool, 40);
        sViewsWithIds.put(R.id.match_collect, 41);
        sViewsWithIds.put(R.id.match_add_url, 42);
        // The id tab_Rl keeps its capital letter while its field is tabRl; the R.id name used here
        // must match the layout's id exactly.
        sViewsWithIds.put(R.id.tab_Rl, 43);
        sViewsWithIds.put(R.id.view, 44);
        // tablayout at slot 45 is cast to XTabLayout from the xtablayout library and stored as
        // tabLayout.
        sViewsWithIds.put(R.id.tablayout, 45);
        sViewsWithIds.put(R.id.atten_indicator, 46);
        sViewsWithIds.put(R.id.viewPager, 47);
        // Slots 48 to 54 and 55 to 61 form two matching groups, with suffix 1 and 2, each made of
        // an rl_view, tv_time, iv_ball, two team texts and two score texts.
        sViewsWithIds.put(R.id.rl_view1, 48);
        sViewsWithIds.put(R.id.tv_time1, 49);
        sViewsWithIds.put(R.id.iv_ball1, 50);
        sViewsWithIds.put(R.id.tv_team_top1, 51);
        sViewsWithIds.put(R.id.tv_team_bottom1, 52);
        sViewsWithIds.put(R.id.tv_score_top1, 53);
        sViewsWithIds.put(R.id.tv_score_bottom1, 54);
        sViewsWithIds.put(R.id.rl_view2, 55);
        sViewsWithIds.put(R.id.tv_time2, 56);
        sViewsWithIds.put(R.id.iv_ball2, 57);
        sViewsWithIds.put(R.id.tv_team_top2, 58);
        sViewsWithIds.put(R.id.tv_team_bottom2, 59);
        sViewsWithIds.put(R.id.tv_score_top2, 60);
        sViewsWithIds.put(R.id.tv_score_bottom2, 61);
        // The highest slot is 62, which is why the constructor asks mapBindings for 63 entries.
        sViewsWithIds.put(R.id.iv_create_group, 62);
    }
    // views
    @NonNull
    public final android.webkit.WebView animationWebview;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView attenIndicator;
    @NonNull
    public final android.widget.ImageView circleThemeCover;
    @NonNull
    public final android.widget.RelativeLayout fragmentContainer;
    @NonNull
    public final android.widget.TextView gameTime;
    @NonNull
    public final android.widget.LinearLayout headerBgLl;
    @NonNull
    public final android.widget.ImageView ivBall1;
    @NonNull
    public final android.widget.ImageView ivBall2;
    @NonNull
    public final android.widget.ImageView ivCreateGroup;
    @NonNull
    public final android.widget.ImageView liveIcon;
    @NonNull
    public final View liveLine;
    @NonNull
    public final android.widget.LinearLayout liveLl;
    @NonNull
    public final android.widget.LinearLayout liveSignal;
    @NonNull
    public final android.widget.TextView liveText;
    @NonNull
    public final android.widget.LinearLayout liveVideo;
    @NonNull
    public final android.widget.ImageView matchAddUrl;
    @NonNull
    public final android.widget.ImageView matchCollect;
    /**
     * The root RelativeLayout from slot 0. It is private and is used in this class only to clear
     * its tag in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The CoordinatorLayout from slot 1, which has no id entry; like the root, it is private and
     * only has its tag cleared.
     */
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView1;
    @NonNull
    public final View middleLine;
    @NonNull
    public final android.widget.RelativeLayout rlView1;
    @NonNull
    public final android.widget.RelativeLayout rlView2;
    @NonNull
    public final android.widget.TextView stateOver;
    @NonNull
    public final android.widget.TextView stateOverTool;
    @NonNull
    public final android.widget.RelativeLayout tabRl;
    /**
     * Public final like the other view fields, so it is fixed after construction and stays the
     * same instance for the binding's life.
     */
    @NonNull
    public final com.androidkun.xtablayout.XTabLayout tabLayout;
    @NonNull
    public final android.widget.ImageView teamLeftLogo;
    @NonNull
    public final android.widget.ImageView teamLeftLogoTool;
    @NonNull
    public final android.widget.TextView teamLeftName;
    @NonNull
    public final android.widget.TextView teamLeftScore;
    @NonNull
    public final android.widget.TextView teamLeftScoreTool;
    @NonNull
    public final android.widget.ImageView teamRightLogo;
    @NonNull
    public final android.widget.ImageView teamRightLogoTool;
    @NonNull
    public final android.widget.TextView teamRightName;
    @NonNull
    public final android.widget.TextView teamRightScore;
    @NonNull
    public final android.widget.TextView teamRightScoreTool;
    @NonNull
    public final android.widget.TextView teamScoreHalf;
    @NonNull
    public final android.widget.TextView teamScoreLine;
    @NonNull
    public final android.support.v7.widget.Toolbar themeToolbarActionbar;
    @NonNull
    public final android.widget.ImageView themeToolbarReturn;
    @NonNull
    public final android.widget.RelativeLayout toolExpand;
    @NonNull
    public final android.widget.RelativeLayout toolShrink;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView toolbarLeftName;
    @NonNull
    public final android.widget.TextView toolbarName;
    @NonNull
    public final android.widget.TextView toolbarNameTeam;
    @NonNull
    public final android.widget.TextView toolbarRightName;
    @NonNull
    public final android.widget.TextView toolbarTime;
    @NonNull
    public final android.widget.TextView tvScoreBottom1;
    @NonNull
    public final android.widget.TextView tvScoreBottom2;
    @NonNull
    public final android.widget.TextView tvScoreTop1;
    @NonNull
    public final android.widget.TextView tvScoreTop2;
    @NonNull
    public final android.widget.TextView tvTeamBottom1;
    @NonNull
    public final android.widget.TextView tvTeamBottom2;
    @NonNull
    public final android.widget.TextView tvTeamTop1;
    @NonNull
    public final android.widget.TextView tvTeamTop2;
    @NonNull
    public final android.widget.TextView tvTime1;
    @NonNull
    public final android.widget.TextView tvTime2;
    /**
     * The fields view, liveLine, middleLine and webUpView are cast only to View, so only View
     * methods are available on them without a further cast.
     */
    @NonNull
    public final View view;
    /**
     * NoScrollViewPager comes from a different package (com.sylevo.cp365.customview) than this
     * binding's own R class.
     */
    @NonNull
    public final com.sylevo.cp365.customview.NoScrollViewPager viewPager;
    @NonNull
    public final android.widget.RelativeLayout webLayout;
    @NonNull
    public final View webUpView;

    /**
     * The 0 passed to super is the number of observed local fields, which is why onFieldChange has
     * no cases.
     */
    public ActivityMatchAnalysisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and places each view in the slot given by
        // sViewsWithIds; 63 must exceed the largest slot, 62.
        final Object[] bindings = mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds);
        this.animationWebview = (android.webkit.WebView) bindings[23];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.attenIndicator = (android.widget.ImageView) bindings[46];
        this.circleThemeCover = (android.widget.ImageView) bindings[5];
        this.fragmentContainer = (android.widget.RelativeLayout) bindings[4];
        this.gameTime = (android.widget.TextView) bindings[34];
        this.headerBgLl = (android.widget.LinearLayout) bindings[6];
        this.ivBall1 = (android.widget.ImageView) bindings[50];
        this.ivBall2 = (android.widget.ImageView) bindings[57];
        this.ivCreateGroup = (android.widget.ImageView) bindings[62];
        this.liveIcon = (android.widget.ImageView) bindings[18];
        this.liveLine = (View) bindings[20];
        this.liveLl = (android.widget.LinearLayout) bindings[16];
        this.liveSignal = (android.widget.LinearLayout) bindings[17];
        this.liveText = (android.widget.TextView) bindings[19];
        this.liveVideo = (android.widget.LinearLayout) bindings[21];
        this.matchAddUrl = (android.widget.ImageView) bindings[42];
        this.matchCollect = (android.widget.ImageView) bindings[41];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once the views are mapped; setRootTag below then ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.CoordinatorLayout) bindings[1];
        // Slot 1 gets its tag cleared the same way as the root.
        this.mboundView1.setTag(null);
        this.middleLine = (View) bindings[33];
        this.rlView1 = (android.widget.RelativeLayout) bindings[48];
        this.rlView2 = (android.widget.RelativeLayout) bindings[55];
        this.stateOver = (android.widget.TextView) bindings[9];
        this.stateOverTool = (android.widget.TextView) bindings[38];
        this.tabRl = (android.widget.RelativeLayout) bindings[43];
        this.tabLayout = (com.androidkun.xtablayout.XTabLayout) bindings[45];
        this.teamLeftLogo = (android.widget.ImageView) bindings[7];
        this.teamLeftLogoTool = (android.widget.ImageView) bindings[36];
        this.teamLeftName = (android.widget.TextView) bindings[8];
        this.teamLeftScore = (android.widget.TextView) bindings[10];
        this.teamLeftScoreTool = (android.widget.TextView) bindings[37];
        this.teamRightLogo = (android.widget.ImageView) bindings[14];
        this.teamRightLogoTool = (android.widget.ImageView) bindings[40];
        this.teamRightName = (android.widget.TextView) bindings[15];
        this.teamRightScore = (android.widget.TextView) bindings[12];
        this.teamRightScoreTool = (android.widget.TextView) bindings[39];
        this.teamScoreHalf = (android.widget.TextView) bindings[13];
        this.teamScoreLine = (android.widget.TextView) bindings[11];
        this.themeToolbarActionbar = (android.support.v7.widget.Toolbar) bindings[25];
        this.themeToolbarReturn = (android.widget.ImageView) bindings[27];
        this.toolExpand = (android.widget.RelativeLayout) bindings[28];
        this.toolShrink = (android.widget.RelativeLayout) bindings[35];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.toolbarLeftName = (android.widget.TextView) bindings[29];
        this.toolbarName = (android.widget.TextView) bindings[30];
        this.toolbarNameTeam = (android.widget.TextView) bindings[31];
        this.toolbarRightName = (android.widget.TextView) bindings[32];
        this.toolbarTime = (android.widget.TextView) bindings[26];
        this.tvScoreBottom1 = (android.widget.TextView) bindings[54];
        this.tvScoreBottom2 = (android.widget.TextView) bindings[61];
        this.tvScoreTop1 = (android.widget.TextView) bindings[53];
        this.tvScoreTop2 = (android.widget.TextView) bindings[60];
        this.tvTeamBottom1 = (android.widget.TextView) bindings[52];
        this.tvTeamBottom2 = (android.widget.TextView) bindings[59];
        this.tvTeamTop1 = (android.widget.TextView) bindings[51];
        this.tvTeamTop2 = (android.widget.TextView) bindings[58];
        this.tvTime1 = (android.widget.TextView) bindings[49];
        this.tvTime2 = (android.widget.TextView) bindings[56];
        this.view = (View) bindings[44];
        this.viewPager = (com.sylevo.cp365.customview.NoScrollViewPager) bindings[47];
        this.webLayout = (android.widget.RelativeLayout) bindings[22];
        this.webUpView = (View) bindings[24];
        // Runs after every field is assigned; invalidateAll then marks bit 0 dirty and schedules
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    // The root view's tag identifies the layout it was inflated from
    @NonNull
    public static ActivityMatchAnalysisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged "layout/activity_match_analysis_0" passes. Any other string, or no tag,
        // throws before any view is cast.
        if (!"layout/activity_match_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The same constructor used at inflation does the mapping, so bind and inflation yield
        // identical field assignments.
        return new ActivityMatchAnalysisBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag listed in the mapping below, and overwrites
                // whatever bits were set before.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value seen before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for any variableId and any value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case can match because no local field is observed, so false always reports that
        // nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock hands this call every pending
            // bit at once; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
