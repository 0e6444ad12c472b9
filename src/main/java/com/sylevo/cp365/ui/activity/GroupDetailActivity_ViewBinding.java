/*
 * Connects a GroupDetailActivity to its layout through ButterKnife's helpers. The constructor
 * fills twenty-one activity fields in order: logos, names and match details, then the tab bar,
 * pager and header containers, then the back, more, animation web view and click view. No click
 * listeners are set here, so unbind only has to null the same fields. Any missing id or wrong view
 * type throws in the constructor, and fields bound before that point stay set.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NonSwipeableViewPager;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * target is final only to match the pattern of the other bindings; nothing here captures it in
     * a listener.
     */
    public GroupDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mHostLogoIv = Utils.findRequiredViewAsType(source, R.id.host_logo_iv, "field 'mHostLogoIv'", ImageView.class);
        target.mGuestLogoIv = Utils.findRequiredViewAsType(source, R.id.guest_logo_iv, "field 'mGuestLogoIv'", ImageView.class);
        target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'mGroupNameTv'", TextView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mGuestNameTv = Utils.findRequiredViewAsType(source, R.id.guest_name_tv, "field 'mGuestNameTv'", TextView.class);
        target.mMatchStateTv = Utils.findRequiredViewAsType(source, R.id.match_state_tv, "field 'mMatchStateTv'", TextView.class);
        target.mMatchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'mMatchTimeTv'", TextView.class);
        target.mMatchCreateUnTv = Utils.findRequiredViewAsType(source, R.id.match_create_un_tv, "field 'mMatchCreateUnTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
        target.mLeagueNameTv = Utils.findRequiredViewAsType(source, R.id.league_name_tv, "field 'mLeagueNameTv'", TextView.class);
        // The tab bar and the pager are bound separately; linking them is left to the activity.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        // Bound as NonSwipeableViewPager, so the layout's view must be that class or a subclass.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NonSwipeableViewPager.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", RelativeLayout.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", RelativeLayout.class);
        target.mVsView = Utils.findRequiredViewAsType(source, R.id.vs_view, "field 'mVsView'", RelativeLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ImageView.class);
        target.mReturnIv = Utils.findRequiredViewAsType(source, R.id.return_iv, "field 'mReturnIv'", ImageView.class);
        target.mMoreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
        // A WebView kept in a field; clearing it in unbind drops the activity's reference but does
        // not destroy the WebView.
        target.mAnimationWebview = Utils.findRequiredViewAsType(source, R.id.group_animation_webview, "field 'mAnimationWebview'", WebView.class);
        // Bound as a plain View, so any view type in the layout satisfies the lookup.
        target.clickView = Utils.findRequiredViewAsType(source, R.id.click_v, "field 'clickView'", View.class);
    }

    @Override
    public void unbind() {
        // Taken into a local before super.unbind() runs, so the clearing below does not depend on
        // the base class's reference afterwards.
        T target = this.target;
        super.unbind();

        // Each field set in the constructor is nulled here, so the activity holds no views after
        // unbind; a new field needs a line in both places.
        target.mHostLogoIv = null;
        target.mGuestLogoIv = null;
        target.mGroupNameTv = null;
        target.mHostNameTv = null;
        target.mGuestNameTv = null;
        target.mMatchStateTv = null;
        target.mMatchTimeTv = null;
        target.mMatchCreateUnTv = null;
        target.mScoreTv = null;
        target.mLeagueNameTv = null;
        target.mTabLayout = null;
        target.mViewpager = null;
        target.mTopView = null;
        target.mTabView = null;
        target.mTitleView = null;
        target.mVsView = null;
        target.mIndicator = null;
        target.mReturnIv = null;
        target.mMoreIv = null;
        target.mAnimationWebview = null;
        target.clickView = null;
    }
}
