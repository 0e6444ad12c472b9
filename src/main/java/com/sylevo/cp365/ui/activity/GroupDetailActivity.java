/*
 * Shows a match group screen: a header with the two teams, score, match status and sometimes a
 * live animation web page, above a pager of three tabs (chat, a middle page chosen by the group's
 * lottery class code, and a ranking). onCreate reads the group ids from the launching intent and
 * calls loadGroupInfo(false) once. Its first successful response fills the header through
 * updateMatchView and builds the tabs through setupTabs. updateMatchView then starts or stops a
 * periodic refresh based on canPublish and matchStatus, and each refresh tick fetches again with
 * isRefresh true so only the header is redrawn. A GroupDataRefreshEvent goes through
 * reloadGroupInfo instead, which rebuilds the first two pages in the fragments list that the pager
 * adapter shares.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.TIMManager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.event.CartoonLiveStartEvent;
import com.sylevo.cp365.event.FinishPageEvent;
import com.sylevo.cp365.event.GroupDataRefreshEvent;
import com.sylevo.cp365.event.GroupNameChangeEvent;
import com.sylevo.cp365.event.GroupRefreshEvent;
import com.sylevo.cp365.event.GroupTabEvent;
import com.sylevo.cp365.event.ReloginFailedEvent;
import com.sylevo.cp365.caibodata.GroupHeadInfo;
import com.sylevo.cp365.customview.NonSwipeableViewPager;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.suixinbo.utils.ChatTipHelper;
import com.sylevo.cp365.ui.fragment.GroupChatFragment;
import com.sylevo.cp365.ui.fragment.GroupDayBallGuessFragment;
import com.sylevo.cp365.ui.fragment.GroupEmptyFragment;
import com.sylevo.cp365.ui.fragment.GroupFootballWPLFragment;
import com.sylevo.cp365.ui.fragment.GroupRankFragment;
import com.sylevo.cp365.util.ActivityStack;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.valrovo.corelib.util.DateUtil;
import com.valrovo.corelib.util.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 球赛群组页
 */

public class GroupDetailActivity extends BaseActivity {

    @BindView(R.id.host_logo_iv)
    ImageView mHostLogoIv;

    @BindView(R.id.guest_logo_iv)
    ImageView mGuestLogoIv;

    @BindView(R.id.group_name_tv)
    TextView mGroupNameTv;

    @BindView(R.id.host_name_tv)
    TextView mHostNameTv;

    @BindView(R.id.guest_name_tv)
    TextView mGuestNameTv;

    @BindView(R.id.match_state_tv)
    TextView mMatchStateTv;

    @BindView(R.id.match_time_tv)
    TextView mMatchTimeTv;

    @BindView(R.id.match_create_un_tv)
    TextView mMatchCreateUnTv;

    @BindView(R.id.score_tv)
    TextView mScoreTv;

    @BindView(R.id.league_name_tv)
    TextView mLeagueNameTv;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    NonSwipeableViewPager mViewpager;

    @BindView(R.id.top_view)
    RelativeLayout mTopView;

    @BindView(R.id.tab_view)
    RelativeLayout mTabView;

    @BindView(R.id.title_view)
    RelativeLayout mTitleView;

    @BindView(R.id.vs_view)
    RelativeLayout mVsView;

    @BindView(R.id.indicator)
    ImageView mIndicator;

    @BindView(R.id.return_iv)
    ImageView mReturnIv;

    @BindView(R.id.more_iv)
    ImageView mMoreIv;

    @BindView(R.id.group_animation_webview)
    WebView mAnimationWebview;

    @BindView(R.id.click_v)
    View clickView;

    /**
     * Builds the launch intent. The two extras are read back in onCreate under the same keys, and
     * an absent key falls back to an empty string there.
     */
    public static Intent newIntent(Context context, String groupId, String fkGroupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_groupId", groupId);
        bundle.putString("key_fkGroupId", fkGroupId);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Periodic header refresh started by startScoreRefresh. It is null until the first start, and
     * updateMatchView checks for null or disposed before starting a new one, so only one interval
     * runs at a time.
     */
    private Disposable refreshTask;
    /**
     * Timer that hides the title bar again five seconds after a tap on the animation overlay. A
     * new tap disposes it first, so the five seconds start over.
     */
    private Disposable clickHideTask;
    /**
     * Group id sent to every header request and to each tab fragment. It stays empty when the
     * intent carried no extras.
     */
    private String groupId = "";
    private String fkGroupId = "";
    /**
     * Latest successful header data, replaced on every successful fetch. onResume reads it to
     * decide whether to restart the refresh, and it is still null until the first response
     * arrives.
     */
    private GroupHeadInfo.DataBean groupInfo;
    /**
     * Indexed in parallel with tabIcons by tab position in setupTabIcons, so both arrays must keep
     * the same length and order as the pages in fragments.
     */
    private String[] tabTitles = new String[]{"聊天", "答题", "排行"};
    private int[] tabIcons = new int[]{R.drawable.group_tab_chat, R.drawable.group_tab_guess, R.drawable.group_tab_rank};
    /**
     * The same list instance is handed to MyTabAdapter. Adding or removing here changes what the
     * pager shows once notifyDataSetChanged is called.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Always the page at index 0 of fragments. It is recreated in reloadGroupInfo, and its admin
     * flag is updated after each header load.
     */
    private GroupChatFragment chatFragment;

    private MyTabAdapter tabAdapter;
    /**
     * Extra horizontal shift added to the indicator position in onPageScrolled. It stays 0 unless
     * the post in onCreate assigns it.
     */
    private float indicatorOffset;
    /**
     * Ensures CartoonLiveStartEvent is posted at most once per activity instance, even though
     * updateMatchView runs again on every refresh tick.
     */
    private boolean liveEventSent;
    /**
     * Refresh period in seconds, read from preferences in onCreate with 60 as the default.
     */
    private int matchRefreshInterval;

    /**
     * Called before the layout is set. When the app user is logged in but the messaging manager
     * has no login user, it starts LiveLoginIntentService. When the app user is not logged in, it
     * opens the login screen on top of this one.
     */
    private void ensureLiveLogin() {
        if (CaiboApp.getInstance().isLogin()) {
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                startService(new Intent(CaiboApp.getInstance(), LiveLoginIntentService.class));
            }
        } else {
            startActivity(LoginIntents.getLoginIntent(this));
        }
    }

    /**
     * Pager adapter over the shared fragments list. It keeps no copy, so its count and items
     * always reflect the current list contents.
     */
    static class MyTabAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;

        public MyTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and re-create all
         * pages. reloadGroupInfo depends on this so that its replacement fragments actually
         * appear.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are left empty because setupTabIcons gives each tab a custom view with its
            // own text and icon.
            return "";
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in ActivityStack. exitGroup and onReloginFailed later remove it.
        ActivityStack.addActivity(this, getClass());
        ensureLiveLogin();
        setContentView(R.layout.activity_group_detail);
        // Without extras both ids keep their empty defaults, and the header request is still sent
        // with an empty groupId.
        if (getIntent().getExtras() != null) {
            groupId = getIntent().getExtras().getString("key_groupId", "");
            fkGroupId = getIntent().getExtras().getString("key_fkGroupId", "");
        }
        mTabView.setVisibility(View.GONE);
        matchRefreshInterval = PreferenceUtil.getInt(this, "group_match", 60);
        mReturnIv.setOnClickListener(view -> exitGroup());

        // Opens the group info screen for the current groupId, passing 1 as the third argument.
        mMoreIv.setOnClickListener(v -> {
            GroupInfoActivity.start(v.getContext(), groupId, 1);
        });
        if (mTabView.getVisibility() == View.VISIBLE) {
            mTabLayout.post(() -> {
                indicatorOffset = (mTabLayout.getWidth() / 6 - mIndicator.getWidth() / 2);
                mIndicator.setX(indicatorOffset);
            });
        }

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each tab is a third of the tab strip width (integer division), and the indicator
                // slides in proportion to the page drag. Example with a 900px strip and a 1080px
                // pager on page 1 dragged 540px: 300*1 + 540/1080*300 = 450, then indicatorOffset
                // is added.
                float x = (mTabLayout.getWidth() / 3) * position + (1f * positionOffsetPixels / mViewpager.getWidth() * (mTabLayout.getWidth() / 3));
                mIndicator.setX(x + indicatorOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Clears the chat input panel on every page change, so a half-open keyboard or
                // panel does not stay behind the other tabs. Nothing happens before the tabs
                // exist.
                if (chatFragment != null) {
                    chatFragment.clearInputPanel();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // First load uses false so the tabs are built exactly once. Later refreshes pass true and
        // only update the header.
        loadGroupInfo(false);

        String redPacketSharedPref = PreferenceUtil.getString(this, "group_redpacket_get", "");
        // Keeps the stored string bounded. Once it exceeds 800 characters, the first 400 are
        // dropped; for example, 1000 characters become the last 600.
        if (redPacketSharedPref.length() > 800) {
            PreferenceUtil.putString(this, "group_redpacket_get", redPacketSharedPref.substring(400, redPacketSharedPref.length()));
        }
    }

    @SuppressLint("CheckResult")
    private void loadGroupInfo(boolean isRefresh) {
        mAppClient.getGroupHeadInfo(groupId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GroupHeadInfo>() {
                    @Override
                    public void accept(GroupHeadInfo groupHeadInfo) throws Exception {
                        if (groupHeadInfo != null) {
                            // Data is used only when the code is "0000" and data is present. Any
                            // other code shows the server message and leaves the previous
                            // groupInfo and header unchanged.
                            if ("0000".equals(groupHeadInfo.getCode()) && groupHeadInfo.getData() != null) {
                                groupInfo = groupHeadInfo.getData();
                                // The refresh branch skips setupTabs. Calling it again would
                                // append three more fragments to the shared list.
                                if (isRefresh) {
                                    updateMatchView(groupInfo);
                                } else {
                                    updateMatchView(groupInfo);
                                    setupTabs(groupInfo);
                                }
                                if (chatFragment != null) {
                                    // Admin mode is on exactly when canPublish is "1". It is
                                    // re-applied on every successful load, so a change on the
                                    // server reaches the chat page at the next refresh.
                                    chatFragment.setAdmin("1".equals(groupInfo.getCanPublish()));
                                }
                            } else {
                                showToast(groupHeadInfo.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * Fills fragments in a fixed order (chat, a middle page, ranking) that matches tabTitles and
     * tabIcons, then attaches the adapter. Each call appends, so it must run only once.
     */
    private void setupTabs(GroupHeadInfo.DataBean dataBean) {
        if (dataBean != null) {
            chatFragment = GroupChatFragment.newInstance(groupId, dataBean.getNickName(), fkGroupId, dataBean.getCanPublish(), groupInfo.getMatchDateEnd(), groupInfo.getPostTime());
            fragments.add(chatFragment);
            // The middle page depends on the lottery class code: "0003" and "201" get their own
            // fragments, and any other value gets an empty placeholder. That way there are always
            // three pages.
            if ("0003".equals(dataBean.getLotteryClassCode())) {
                fragments.add(GroupDayBallGuessFragment.newInstance(dataBean.getMatchId(), groupId, dataBean.getPlayId()));
            } else if ("201".equals(dataBean.getLotteryClassCode())) {
                fragments.add(GroupFootballWPLFragment.newInstance(dataBean.getPlayId(), dataBean.getIssue(), dataBean.getMatchId(), dataBean.getMatchNo(), dataBean.getMatchStatus(), groupId));
            } else {
                fragments.add(GroupEmptyFragment.newInstance());
            }
            fragments.add(GroupRankFragment.newInstance(groupId));
            tabAdapter = new MyTabAdapter(getSupportFragmentManager(), fragments);
            mViewpager.setAdapter(tabAdapter);
            // A limit of 3 keeps every page alive while swiping, so the chat fragment is not
            // destroyed when the ranking tab is shown.
            mViewpager.setOffscreenPageLimit(3);
            // setupWithViewPager recreates the tabs from the adapter, so the custom tab views must
            // be applied afterwards, as the next line does.
            mTabLayout.setupWithViewPager(mViewpager);
            setupTabIcons();
        }
    }

    /**
     * Inflates a custom view for each existing tab, using tabIcons[i] and tabTitles[i]. More than
     * three tabs would go past both arrays.
     */
    private void setupTabIcons() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_group_tab, mTabLayout, false);
            ImageView tabIv = (ImageView) tabView.findViewById(R.id.tab_iv);
            TextView tabTv = (TextView) tabView.findViewById(R.id.tab_tv);
            tabIv.setImageResource(tabIcons[i]);
            tabTv.setText(tabTitles[i]);
            mTabLayout.getTabAt(i).setCustomView(tabView);
        }
    }

    /**
     * Redraws the whole header from the data: group name, which panels are visible, header height,
     * refresh timer, status text, team names and logos, round, time and score. It runs on the
     * first load, on every refresh tick and on reloadGroupInfo.
     */
    private void updateMatchView(GroupHeadInfo.DataBean dataBean) {

        mGroupNameTv.setText(dataBean.getGroupName());
        //根据canPublish和比赛状态切换头部显示，并开启或停止定时刷新
        if ("1".equals(dataBean.getCanPublish())) {
            // For publishers, "0" shows the score layout and stops any refresh. Any other value
            // shows only the match-create text and leaves the refresh timer as it is.
            if ("0".equals(dataBean.getIsMoreThan2Hours())) {
                clickView.setVisibility(View.GONE);
                mTitleView.setVisibility(View.VISIBLE);
                setTopViewHeight(DisplayUtil.dpToPx(130));
                mVsView.setVisibility(View.VISIBLE);
                mAnimationWebview.setVisibility(View.GONE);
                mMatchCreateUnTv.setVisibility(View.GONE);
                mLeagueNameTv.setVisibility(View.GONE);
                mMatchTimeTv.setVisibility(View.GONE);
                mScoreTv.setVisibility(View.VISIBLE);
                if (refreshTask != null) {
                    refreshTask.dispose();
                }
            } else {
                clickView.setVisibility(View.GONE);
                mTitleView.setVisibility(View.VISIBLE);
                setTopViewHeight(DisplayUtil.dpToPx(130));
                mVsView.setVisibility(View.GONE);
                mAnimationWebview.setVisibility(View.GONE);
                mMatchCreateUnTv.setVisibility(View.VISIBLE);
            }
        } else {
            // For status "0", the round and start time are shown instead of the score, and a
            // refresh is started.
            if ("0".equals(dataBean.getMatchStatus())) {
                clickView.setVisibility(View.GONE);
                mTitleView.setVisibility(View.VISIBLE);
                setTopViewHeight(DisplayUtil.dpToPx(130));
                mVsView.setVisibility(View.VISIBLE);
                mAnimationWebview.setVisibility(View.GONE);
                mMatchCreateUnTv.setVisibility(View.GONE);
                mLeagueNameTv.setVisibility(View.VISIBLE);
                mMatchTimeTv.setVisibility(View.VISIBLE);
                mScoreTv.setVisibility(View.GONE);
                // Starts a refresh only when none is running. Refresh ticks come back through this
                // method, and restarting here would reset the interval on every tick.
                if (refreshTask == null || refreshTask.isDisposed()) {
                    startScoreRefresh();
                }
            } else if ("1".equals(dataBean.getMatchStatus())
                    || "2".equals(dataBean.getMatchStatus())
                    || "3".equals(dataBean.getMatchStatus())
                    || "4".equals(dataBean.getMatchStatus())) {

                // Statuses "1" to "4" announce the live start once on the event bus before
                // choosing between the score layout and the animation page.
                if (!liveEventSent) {
                    CartoonLiveStartEvent event = new CartoonLiveStartEvent();
                    EventBus.getDefault().post(event);
                    liveEventSent = true;
                }
                // Without an animation URL, the score layout is shown and refreshed periodically.
                if (TextUtils.isEmpty(dataBean.getCartoonLiveUrl())) {
                    clickView.setVisibility(View.GONE);
                    mTitleView.setVisibility(View.VISIBLE);
                    setTopViewHeight(DisplayUtil.dpToPx(130));
                    mVsView.setVisibility(View.VISIBLE);
                    mAnimationWebview.setVisibility(View.GONE);
                    mMatchCreateUnTv.setVisibility(View.GONE);
                    mLeagueNameTv.setVisibility(View.GONE);
                    mMatchTimeTv.setVisibility(View.GONE);
                    mScoreTv.setVisibility(View.VISIBLE);
                    if (refreshTask == null || refreshTask.isDisposed()) {
                        startScoreRefresh();
                    }
                } else {
                    // With an animation URL, the refresh stops and the title bar is hidden behind
                    // the tap overlay. The header is resized to a 750:420 ratio of the screen
                    // width; for example, a 1080px width gives 1080*420/750 = 604px after integer
                    // division.
                    if (refreshTask != null) {
                        refreshTask.dispose();
                    }
                    clickView.setVisibility(View.VISIBLE);
                    mTitleView.setVisibility(View.GONE);
                    setTopViewHeight(DisplayUtil.getScreenWidth() * 420 / 750);
                    setupWebView();
                    mVsView.setVisibility(View.GONE);
                    mAnimationWebview.setVisibility(View.VISIBLE);
                    mMatchCreateUnTv.setVisibility(View.GONE);
                    // Already on the main thread here, so the URL is loaded right away.
                    // setupWebView has configured the view on the line above.
                    runOnUiThread(() -> {
                        mAnimationWebview.loadUrl(dataBean.getCartoonLiveUrl());
                    });
                }
            } else if ("-1".equals(dataBean.getMatchStatus())) {
                clickView.setVisibility(View.GONE);
                mTitleView.setVisibility(View.VISIBLE);
                setTopViewHeight(DisplayUtil.dpToPx(130));
                mVsView.setVisibility(View.VISIBLE);
                mAnimationWebview.setVisibility(View.GONE);
                mMatchCreateUnTv.setVisibility(View.GONE);
                mLeagueNameTv.setVisibility(View.GONE);
                mMatchTimeTv.setVisibility(View.GONE);
                mScoreTv.setVisibility(View.VISIBLE);
                if (refreshTask != null) {
                    refreshTask.dispose();
                }
            } else {//其他状态，显示数据，隐藏比分
                clickView.setVisibility(View.GONE);
                mTitleView.setVisibility(View.VISIBLE);
                setTopViewHeight(DisplayUtil.dpToPx(130));
                mVsView.setVisibility(View.VISIBLE);
                mAnimationWebview.setVisibility(View.GONE);
                mMatchCreateUnTv.setVisibility(View.GONE);
                mLeagueNameTv.setVisibility(View.VISIBLE);
                mMatchTimeTv.setVisibility(View.VISIBLE);
                mScoreTv.setVisibility(View.GONE);
            }
        }

        // Statuses "1", "3" and "4" show the match minutes. Every other status, including "2",
        // shows the status description.
        if ("1".equals(dataBean.getMatchStatus())
                || "3".equals(dataBean.getMatchStatus())
                || "4".equals(dataBean.getMatchStatus())) {
            mMatchStateTv.setText(dataBean.getMatchMinutes());
        } else {
            mMatchStateTv.setText(dataBean.getMatchStatusDes());
        }
        mHostNameTv.setText(dataBean.getHostName());
        mGuestNameTv.setText(dataBean.getGuestName());
        ImageLoader.loadImage(mHostLogoIv.getContext()
                , dataBean.getHostImage(), mHostLogoIv
                , R.drawable.icon_team_img_default,
                R.drawable.icon_team_img_default);
        ImageLoader.loadImage(mGuestLogoIv.getContext()
                , dataBean.getGuestImage(), mGuestLogoIv
                , R.drawable.icon_team_img_default,
                R.drawable.icon_team_img_default);
        mLeagueNameTv.setText(dataBean.getRounds());
        // If the date is empty, the previous time text is left in place. Otherwise it is formatted
        // as month-day hour:minute.
        if (!TextUtils.isEmpty(dataBean.getMatchDate())) {
            mMatchTimeTv.setText(DateUtil.formatDate(dataBean.getMatchDate(), "MM-dd HH:mm"));
        }
        // Joined as host goal, then guest goal; for example, 2 and 1 become "2 - 1". The text is
        // set even when the score view is hidden.
        mScoreTv.setText(dataBean.getHostGoal() + " - " + dataBean.getGuestGoal());
    }

    /**
     * Refetches the header and, if the tabs already exist, replaces the chat and middle pages
     * while keeping the ranking page. The middle page is chosen again by lottery class code, so a
     * changed code takes effect.
     */
    private void reloadGroupInfo() {
        mAppClient.getGroupHeadInfo(groupId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GroupHeadInfo>() {
                    @Override
                    public void accept(GroupHeadInfo groupHeadInfo) throws Exception {
                        if (groupHeadInfo != null) {
                            if ("0000".equals(groupHeadInfo.getCode()) && groupHeadInfo.getData() != null) {
                                groupInfo = groupHeadInfo.getData();
                                // Checks for more than two pages, so the rebuild runs only after
                                // setupTabs has filled the list. Before that, only the header is
                                // updated.
                                if (fragments.size() > 2) {
                                    // Removing index 0 twice turns [chat, middle, rank] into
                                    // [rank]. Inserting at 0 and then at 1 restores [chat, middle,
                                    // rank] with new instances.
                                    fragments.remove(0);
                                    fragments.remove(0);
                                    chatFragment.onDestroy();
                                    chatFragment = GroupChatFragment.newInstance(groupId, groupInfo.getNickName(), fkGroupId, groupInfo.getCanPublish(), groupInfo.getMatchDateEnd(), groupInfo.getPostTime());
                                    fragments.add(0, chatFragment);
                                    if ("0003".equals(groupInfo.getLotteryClassCode())) {
                                        fragments.add(1, GroupDayBallGuessFragment.newInstance(groupInfo.getMatchId(), groupId, groupInfo.getPlayId()));
                                    } else if ("201".equals(groupInfo.getLotteryClassCode())) {
                                        fragments.add(1, GroupFootballWPLFragment.newInstance(groupInfo.getPlayId(), groupInfo.getIssue(), groupInfo.getMatchId(), groupInfo.getMatchNo(), groupInfo.getMatchStatus(), groupId));
                                    } else {
                                        fragments.add(1, GroupEmptyFragment.newInstance());
                                    }
                                    // Because of POSITION_NONE in MyTabAdapter, this call makes
                                    // the pager discard its old pages and use the new instances.
                                    tabAdapter.notifyDataSetChanged();
                                }
                                // Re-applies the custom tab views after the data-set change.
                                setupTabIcons();
                                updateMatchView(groupInfo);
                            } else {
                                showToast(groupHeadInfo.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * Changes only the height of the top container. Both callers pass pixels.
     */
    private void setTopViewHeight(int height) {
        ViewGroup.LayoutParams params = mTopView.getLayoutParams();
        params.height = height;
        mTopView.setLayoutParams(params);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // A fully transparent background lets the header behind show through until the page draws.
        mAnimationWebview.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSetting = mAnimationWebview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSavePassword(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        mAnimationWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        mAnimationWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mAnimationWebview.setHorizontalScrollbarOverlay(true);
        mAnimationWebview.setHorizontalScrollBarEnabled(true);
        mAnimationWebview.requestFocus();
        mAnimationWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the web view handles no link navigation itself, so the
                // animation page stays on the URL that was loaded.
                return true;
            }
        });
        // Tapping the overlay toggles the title bar. When the bar is shown this way, it hides
        // itself again after five seconds unless it is tapped again first.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleView.getVisibility() == View.GONE) {
                    mTitleView.setVisibility(View.VISIBLE);
                    // Cancels any pending hide before scheduling a new one, so quick repeated taps
                    // cannot hide the bar early.
                    if (clickHideTask != null) {
                        clickHideTask.dispose();
                    }
                    //5秒自动隐藏
                    clickHideTask = Observable.just(0)
                            .delay(5L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    // Guards the view reference, since the delayed hide fires on
                                    // its own schedule rather than on a user action.
                                    if (mTitleView != null) {
                                        mTitleView.setVisibility(View.GONE);
                                    }
                                }
                            });
                } else {
                    mTitleView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Replaces any running refresh with a new interval bound to the lifecycle. The first tick
     * fires immediately, then one fires every matchRefreshInterval seconds, each calling
     * loadGroupInfo(true).
     */
    private void startScoreRefresh() {
        if (refreshTask != null) {
            refreshTask.dispose();
        }
        refreshTask = Observable.interval(0, matchRefreshInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        loadGroupInfo(true);
                    }
                });
    }

    private void exitGroup() {
        // Returns to the existing home screen when it is alive. Otherwise it opens the login
        // screen first, so closing this page does not leave the task empty.
        if (ActivityStack.isActivityAlive(CrazyHomeTabActivity.class)) {
            finish();
        } else {
            startActivity(LoginIntents.getLoginIntent(this));
            finish();
        }
        // Removes this screen from ActivityStack in both cases, after finish has been requested.
        ActivityStack.removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the chat guess panel if it is open. Only a second press leaves the
        // group.
        if (chatFragment != null && chatFragment.isGuessPanelShown()) {
            chatFragment.hideGuessPanel();
        } else {
            exitGroup();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes both timers so no refresh or hide callback reaches views after destruction.
        if (refreshTask != null) {
            refreshTask.dispose();
        }
        if (clickHideTask != null) {
            clickHideTask.dispose();
        }
        try {
            if (mAnimationWebview != null) {
                // The web view is emptied and cleared before destroy. Any exception is printed so
                // that super.onDestroy still runs.
                mAnimationWebview.loadUrl("about:blank");
                mAnimationWebview.clearHistory();
                mAnimationWebview.clearCache(true);
                mAnimationWebview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupTabEvent event) {
        if (isForeground) {
            ChatTipHelper.showTip(this, (View.OnClickListener) v -> startActivity(new Intent(this, GroupTabActivity.class)));
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }

    @Subscribe
    public void onEvent(FinishPageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupNameChangeEvent event) {
        // An empty new name is ignored, so the header never goes blank.
        if (!TextUtils.isEmpty(event.getGroupName())) {
            mGroupNameTv.setText(event.getGroupName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupRefreshEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupDataRefreshEvent event) {
        // Group data changes trigger the full rebuild in reloadGroupInfo rather than a header-only
        // refresh.
        reloadGroupInfo();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloginFailed(ReloginFailedEvent event) {
        // Removes this screen from ActivityStack only. It does not call finish here.
        if (ActivityStack.isActivityAlive(getClass())) {
            ActivityStack.removeActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the refresh under the same status and URL conditions that updateMatchView uses.
        // On the first resume, groupInfo is still null because the fetch is asynchronous, so
        // nothing starts here.
        if (groupInfo != null) {
            if ("0".equals(groupInfo.getMatchStatus())) {
                startScoreRefresh();
            } else if ("1".equals(groupInfo.getMatchStatus())
                    || "2".equals(groupInfo.getMatchStatus())
                    || "3".equals(groupInfo.getMatchStatus())
                    || "4".equals(groupInfo.getMatchStatus())) {
                // When an animation URL exists, no refresh is started, matching the animation
                // branch of updateMatchView.
                if (TextUtils.isEmpty(groupInfo.getCartoonLiveUrl())) {
                    startScoreRefresh();
                }
            }
        }
    }
}
