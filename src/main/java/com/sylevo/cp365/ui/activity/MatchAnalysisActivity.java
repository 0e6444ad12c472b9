/*
 * Shows one football or basketball match: a collapsible header with teams, score and status, a tab
 * pager of match pages, a live-video picker and inline web player, follow and share actions, and
 * animated goal banners. onCreate reads the sport type and play id from the launch extras, wires
 * the header and button handlers, then calls loadMatchInfo. On success that call builds the pages
 * and starts an interval that runs loadLiveData at once and then periodically to redraw the
 * header. The poll responses fill matchData or basketballData, liveUrl and liveUrlList, which
 * click handlers, updateLiveButton, sharing and league events read later, so those paths expect at
 * least one poll response first. Fragment callbacks and EventBus handlers feed odds, goal,
 * collapse, follow and league events back into the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.ActivityMatchAnalysisBinding;
import com.sylevo.caibo.databinding.LiveItemBinding;
import com.sylevo.common.wxapi.ShareUtil;
import com.sylevo.cp365.listener.AppBarOffsetListener;
import com.sylevo.cp365.event.AttentionChangeEvent;
import com.sylevo.cp365.event.BasketFollowEvent;
import com.sylevo.cp365.event.CollapseAppBarEvent;
import com.sylevo.cp365.event.CollectEvent;
import com.sylevo.cp365.event.FocusCountEvent;
import com.sylevo.cp365.event.LeagueClickEvent;
import com.sylevo.cp365.event.LiveScoreEvent;
import com.sylevo.cp365.event.MatchFocusEvent;
import com.sylevo.cp365.event.MatchLiveEvent;
import com.sylevo.cp365.event.TabSwitchEvent;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;
import com.sylevo.cp365.caibodata.MatchAnalysisDetailData;
import com.sylevo.cp365.caibodata.MatchDetailData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.ui.fragment.BasketBallFundamentalsFragment;
import com.sylevo.cp365.ui.fragment.BasketballGuessFragment;
import com.sylevo.cp365.ui.fragment.BasketballLiveFragment;
import com.sylevo.cp365.ui.fragment.DayBallGuessFragment;
import com.sylevo.cp365.ui.fragment.FootballGuessFragment;
import com.sylevo.cp365.ui.fragment.FootballWPLFragment;
import com.sylevo.cp365.ui.fragment.MatchInfoDetailsLiveFragment;
import com.sylevo.cp365.ui.fragment.MatchOddsFragment;
import com.sylevo.cp365.ui.fragment.MatchRecommendFragment;
import com.sylevo.cp365.ui.fragment.MatchSnsFragment;
import com.sylevo.cp365.ui.fragment.MatchTeamFragment;
import com.sylevo.cp365.ui.fragment.WorldCupDetailCollectionFragment;
import com.sylevo.cp365.ui.fragment.ZhongChaoAnalysisFragment;
import com.sylevo.cp365.util.ImageLoader;
import com.vertical.util.MatchTimerUtil;
import com.windo.common.util.SpanFormatter;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the guess, WPL and collection fragment listener interfaces so those pages can call
 * back into the activity directly; the odds callbacks turn what they report into tab switches
 * through onMatchEvent.
 */
public class MatchAnalysisActivity extends BaseCompleteInfoActivity implements BasketballGuessFragment.OnGuessListener, DayBallGuessFragment.OnDayGuessListener, FootballWPLFragment.OnWplListener, WorldCupDetailCollectionFragment.OnCollectionListener {

    /**
     * Generated binding for the activity layout; every view access goes through it, so it must be
     * set in onCreate before any other view work.
     */
    private ActivityMatchAnalysisBinding binding;
    /**
     * Sport selector from the launch extras, compared against FOOTBALL_TYPE (1) and
     * BASKETBALL_TYPE (2); any other value builds only two pages in loadMatchInfo and matches
     * neither branch of loadLiveData.
     */
    private int type;
    /**
     * Optional extra, 0 when absent, passed only to FootballGuessFragment.
     */
    private int index;
    private String playId;
    private String matchNo;
    private String matchDay;
    /**
     * Status string from loadMatchInfo. It starts as "0" so the odds callbacks and the live button
     * act on status "0" until that response arrives, and the polling in loadLiveData never updates
     * it.
     */
    private String matchStatus = "0";
    private String homeName;
    private String guestName;
    private List<Fragment> fragments;
    private MatchAdapter adapter;
    private String[] tabTitles = {"直播", "聊天", "分析", "赔率", "答题", "集锦"};
    private String eventId;
    private String issue;
    private String lotteryId;
    private boolean hasLoadedTabs = false;

    /**
     * Values of the type extra; callers of launch pass one of these.
     */
    public static int FOOTBALL_TYPE = 1;
    public static int BASKETBALL_TYPE = 2;
    /**
     * Mirrors the server's follow flag. loadLiveData sets it from isAttention on each poll, and
     * the follow button flips it only after a "0000" reply, so it decides whether the next tap
     * adds or cancels.
     */
    private boolean isFollowed = false;
    /**
     * True only while the latest poll reported a finished status; it switches the live button
     * between live video and highlights and routes the liveSignal click.
     */
    private boolean isMatchFinished = false;

    private String matchDate;
    private String matchTime;
    private String matchId;
    private String leagueId;
    /**
     * Goal-alert resources, created in onCreate. The three switches below are read once from
     * preferences with default true, so a change made elsewhere applies the next time this screen
     * is opened.
     */
    private SoundPool soundPool;
    private int soundId;
    private Vibrator vibrator;
    private boolean pushEnabled;
    private boolean voiceEnabled;
    private boolean shockEnabled;
    /**
     * Top of the visible window frame as measured in onCreate; only logged.
     */
    private int statusBarHeight;
    private AlertDialog liveDialog;
    /**
     * Handle of the polling interval started by loadMatchInfo; disposed when a finished status
     * arrives and in onDestroy.
     */
    private Disposable timerDisposable;
    private SpanFormatter loadingHelper;
    /**
     * Latest poll results. Football fills matchData and liveUrl, basketball fills basketballData,
     * and the other sport's fields stay null, so any code that picks between them by type must
     * match the sport of this screen.
     */
    private MatchAnalysisBasketballData basketballData;
    private MatchAnalysisDetailData.MatchData matchData;
    private MatchAnalysisBasketballData.LiveUrlBean liveUrl;

    /**
     * True while page 1 (chat) is selected; gates the create-group button in the MatchLiveEvent
     * handler.
     */
    private boolean isChatTab = false;

    /**
     * Pager adapter over the list built by loadMatchInfo. getPageTitle reads the fixed seven-entry
     * titles array by position, so the list can have at most seven pages and its order must match
     * the titles for the tab labels to be right.
     */
    private static class MatchAdapter extends FragmentPagerAdapter {
        String[] titles = {"直播", "聊球", "阵容", "分析", "赔率", "答题", "推荐"};
        List<Fragment> fragments;

        /**
         * Keeps the caller's list object itself; the pages are not copied.
         */
        public MatchAdapter(FragmentManager fm, List<Fragment> fs) {
            super(fm);
            this.fragments = fs;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Video sources shown in the picker dialog. The same list object is handed to
     * VideoLiveAdapter, and loadLiveData only replaces its content when a response carries a
     * non-empty list, so an empty response keeps the previous sources.
     */
    private List<MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean> liveUrlList = new ArrayList<>();

    /**
     * Starts the screen with the sport type and play id under the keys onCreate reads; index is
     * omitted and reads back as 0.
     */
    public static void launch(Context context, int type, String playId) {
        Intent intent = new Intent(context, MatchAnalysisActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("play_id", playId);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form but also passes index, which reaches the football guess page.
     */
    public static void launch(Context context, int type, String playId, int index) {
        Intent intent = new Intent(context, MatchAnalysisActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("play_id", playId);
        bundle.putInt("index", index);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onInfoReady() {

    }

    /**
     * State of the two odds reports. The Ready flags record that a report has arrived at all and
     * the has flags what it said, so the second report can wait on the first.
     */
    private boolean hasFirstOdds;
    private boolean hasSecondOdds;
    private boolean firstOddsReady;
    private boolean secondOddsReady;


    /**
     * Picks a tab as soon as the first report arrives: with no odds it asks for index 5, otherwise
     * index 3 when matchStatus is "0" and index 0 when it is "1". For any other status it only
     * stores the result. The request goes straight to onMatchEvent, which switches only to a tab
     * that exists and is visible.
     */
    @Override
    public void onFirstOddsChanged(boolean hasOdds) {
        firstOddsReady = true;
        hasFirstOdds = hasOdds;
        if ("0".equals(matchStatus)) {
            if (!hasOdds) {
                onMatchEvent(new TabSwitchEvent(5));
            } else {
                onMatchEvent(new TabSwitchEvent(3));
            }
        } else if ("1".equals(matchStatus)) {
            if (!hasOdds) {
                onMatchEvent(new TabSwitchEvent(5));
            } else {
                onMatchEvent(new TabSwitchEvent(0));
            }
        }
    }

    /**
     * With no odds it asks for index 5 at once; with odds it defers to the first report and does
     * nothing until that has arrived. Example: status "0", first report earlier false, this one
     * true, so firstOddsReady is true and hasFirstOdds false, giving index 5; had the first said
     * true, index 3.
     */
    @Override
    public void onSecondOddsChanged(boolean hasOdds) {
        secondOddsReady = true;
        hasSecondOdds = hasOdds;
        if ("0".equals(matchStatus)) {
            if (!hasOdds) {
                onMatchEvent(new TabSwitchEvent(5));
            } else if (firstOddsReady) {
                if (!hasFirstOdds) {
                    onMatchEvent(new TabSwitchEvent(5));
                } else {
                    onMatchEvent(new TabSwitchEvent(3));
                }
            }
        } else if ("1".equals(matchStatus)) {
            if (!hasOdds) {
                onMatchEvent(new TabSwitchEvent(5));
            } else if (firstOddsReady) {
                if (!hasFirstOdds) {
                    onMatchEvent(new TabSwitchEvent(5));
                } else {
                    onMatchEvent(new TabSwitchEvent(0));
                }
            }
        }
    }

    @Override
    public void onGuessStateChanged(boolean hasGuess) {
    }

    /**
     * Plays the preloaded goal sound once at full volume on both channels, priority 0, no loop,
     * normal rate; nothing plays if the pool was never created.
     */
    public void playGoalSound() {
        if (soundPool != null) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Single-report form of the same rule: no odds asks for index 5, otherwise index 3 for status
     * "0" or index 0 for status "1"; any other status leaves the page alone.
     */
    @Override
    public void onOddsChanged(boolean hasOdds) {
        if ("0".equals(matchStatus)) {
            if (!hasOdds) {
                onMatchEvent(new TabSwitchEvent(5));
            } else {
                onMatchEvent(new TabSwitchEvent(3));
            }
        } else if ("1".equals(matchStatus)) {
            if (!hasOdds) {
                onMatchEvent(new TabSwitchEvent(5));
            } else {
                onMatchEvent(new TabSwitchEvent(0));
            }
        }
    }

    /**
     * 恢复头部布局并隐藏网页播放
     */

    private void restoreVideoLayout() {
        // Cancelling the pending hide keeps the toolbar from vanishing after the player closes.
        // The header then goes back to a 245dp app bar over a 200dp toolbar area, and the scroll,
        // exit-until-collapsed and snap flags that showVideoWeb cleared are set again so the
        // header can collapse.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        binding.themeToolbarActionbar.setVisibility(View.VISIBLE);
        binding.animationWebview.setVisibility(View.GONE);
        binding.webLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = binding.appBar.getLayoutParams();
        layoutParams.height = DisplayUtil.dpToPx(245);
        binding.appBar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = binding.toolbarLayout.getLayoutParams();
        params.height = DisplayUtil.dpToPx(200);
        binding.toolbarLayout.setLayoutParams(params);
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) binding.appBar.getChildAt(0).getLayoutParams();
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        binding.toolbarLayout.setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        // While the inline player is showing, back closes it and restores the header instead of
        // leaving the screen.
        if (binding.animationWebview.getVisibility() == View.VISIBLE) {
            restoreVideoLayout();
        } else {
            super.onBackPressed();
        }
    }

    private void initLiveDialog() {
        // Builds the dialog when none exists and rebuilds it on each call while the source list is
        // empty; once a dialog exists and the list has entries, the existing dialog is kept.
        // Example: first poll with no sources builds it, a later poll that fills liveUrlList
        // returns here early.
        if (liveDialog != null && liveUrlList.size() != 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.live_live_layout, null);
        builder.setView(view);
        liveDialog = builder.create();
        // The report_space view and the cancel label both just dismiss the dialog.
        View viewById = view.findViewById(R.id.report_space);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveDialog.dismiss();
            }
        });
        View viewById1 = view.findViewById(R.id.report_cancel_tv);
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveDialog.dismiss();
            }
        });
        // The adapter receives liveUrlList itself rather than a copy; choosing a source closes the
        // dialog before playLiveUrl opens the chosen target.
        VideoLiveAdapter reportAdapter = new VideoLiveAdapter(liveUrlList, new VideoLiveAdapter.OnVideoClickListener() {
            @Override
            public void onVideoSelected(MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean video) {
                liveDialog.dismiss();
                playLiveUrl(video);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.report_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(reportAdapter);
    }

    /**
     * Lists source names and forwards the tapped entry to the listener. It reads from the list it
     * was given on every bind and count, so it follows changes made to that list.
     */
    static class VideoLiveAdapter extends BaseRecyclerAdapter<LiveItemBinding> {

        private List<MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean> items;
        private OnVideoClickListener listener;

        public VideoLiveAdapter(List<MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean> items, OnVideoClickListener listener) {
            super(R.layout.live_live_item);
            this.items = items;
            this.listener = listener;
        }

        @Override
        protected void onBindItem(ViewHolder<LiveItemBinding> holder, int position) {
            // Each bind replaces the row's click listener with one bound to this position's entry,
            // so a recycled row never sends the entry it showed before.
            final MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean video = items.get(position);
            holder.binding.tvVideoName.setText(video.getVideo_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVideoSelected(video);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero for a null or empty list, otherwise its size.
            return items != null && !items.isEmpty() ? items.size() : 0;
        }

        interface OnVideoClickListener {
            void onVideoSelected(MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean video);
        }
    }

    /**
     * Sends a watch record for the account user with a fixed second argument. The reply is
     * ignored, errors go to ErrorConsumer, and bindToLifecycle drops the request if the activity
     * ends first.
     */
    private void recordWatchEvent() {
        apiClient.recordWatch(getAccountUserId(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus s) {
                    }
                }, new ErrorConsumer(MatchAnalysisActivity.this));
    }

    /**
     * One-time setup request. A "0000" code copies the match fields, builds the pages, wires the
     * tab strip and starts polling; any other code, or a request error, shows a toast and closes
     * the screen, so nothing that needs these fields runs without them.
     */
    private void loadMatchInfo() {

        apiClient.getMatchInfo(this, String.valueOf(type), playId, getUserName(), new Consumer<MatchDetailData>() {
            @Override
            public void accept(MatchDetailData data) {
                if ("0000".equalsIgnoreCase(data.getCode())) {
                    // These fields feed the page factories below and later requests: issue goes to
                    // the basketball poll, matchTime and leagueId to the follow request,
                    // matchStatus to the odds callbacks and the liveSignal click.
                    eventId = data.getData().getEventId();
                    homeName = data.getData().getHome_name();
                    guestName = data.getData().getGuest_name();
                    matchDate = data.getData().getMatch_date();
                    matchDay = data.getData().getMatchDay();
                    lotteryId = data.getData().getLotteryId();
                    issue = data.getData().getMissue();
                    matchId = data.getData().getMatch_id();
                    matchNo = data.getData().getMatchNo();
                    matchTime = data.getData().getMatch_time();
                    leagueId = data.getData().getLeague_id();
                    matchStatus = data.getData().getMatch_status();
                    // Page order that every tab index in this class relies on: 0 live, 1
                    // MatchSnsFragment chat, 2 MatchTeamFragment, 3 analysis, 4 MatchOddsFragment,
                    // 5 guess, 6 MatchRecommendFragment, matching MatchAdapter.titles. Only types
                    // 1 and 2 get all seven; any other type gets just the team and odds pages.
                    fragments = new ArrayList<>();
                    if (type == FOOTBALL_TYPE) {
                        fragments.add(MatchInfoDetailsLiveFragment.newInstance(eventId, "201", matchDay, playId, matchDate, homeName, guestName, matchStatus));
                    } else if (type == BASKETBALL_TYPE) {
                        fragments.add(BasketballLiveFragment.newInstance(playId, issue, matchStatus, homeName, guestName));
                    }
                    if (type == FOOTBALL_TYPE) {
                        fragments.add(MatchSnsFragment.newInstance(playId, data.getData().getChatEnd()));
                    } else if (type == BASKETBALL_TYPE) {
                        fragments.add(MatchSnsFragment.newInstance(playId, data.getData().getChatEnd()));
                    }
                    fragments.add(MatchTeamFragment.newInstance(type, playId, homeName, guestName));
                    if (type == FOOTBALL_TYPE) {
                        fragments.add(ZhongChaoAnalysisFragment.newInstance(playId, homeName, guestName));
                    } else if (type == BASKETBALL_TYPE) {
                        fragments.add(BasketBallFundamentalsFragment.newInstance(homeName, guestName, playId));
                    }

                    fragments.add(MatchOddsFragment.newInstance(playId, type));

                    if (type == FOOTBALL_TYPE) {
                        fragments.add(FootballGuessFragment.newInstance(index, playId, "201", issue, (byte) 1, matchId, matchNo, matchStatus, eventId));
                    } else if (type == BASKETBALL_TYPE) {
                        fragments.add(BasketballGuessFragment.newInstance("200", (byte) 12, matchId, issue, playId, matchNo, matchStatus));
                    }

                    if (type == FOOTBALL_TYPE) {
                        fragments.add(MatchRecommendFragment.newInstance(playId, "-201"));
                    } else if (type == BASKETBALL_TYPE) {
                        fragments.add(MatchRecommendFragment.newInstance(playId, "204"));
                    }
                    adapter = new MatchAdapter(getSupportFragmentManager(), fragments);
                    binding.viewPager.setAdapter(adapter);
                    // A limit equal to the page count keeps every page alive, so each fragment is
                    // created once and keeps its state while the user swipes between pages.
                    binding.viewPager.setOffscreenPageLimit(fragments.size());
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    // rec_status "0" hides the recommend tab, chatEnd "1" the chat tab and
                    // is_has_line_up "0" the team tab; fixed mode spreads the remaining tabs
                    // across the strip.
                    if ("0".equalsIgnoreCase(data.getData().getRec_status())) {
                        DisplayUtil.hideTabView(binding.tabLayout.getTabAt(6));
                        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                    if ("1".equalsIgnoreCase(data.getData().getChatEnd())) {
                        DisplayUtil.hideTabView(binding.tabLayout.getTabAt(1));
                        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                    if ("0".equalsIgnoreCase(data.getData().getIs_has_line_up())) {
                        DisplayUtil.hideTabView(binding.tabLayout.getTabAt(2));
                        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                    // Tabs 4, 5 and 6 are then hidden whatever the flags said, so the strip shows
                    // at most the live, chat, team and analysis tabs.
                    DisplayUtil.hideTabView(binding.tabLayout.getTabAt(6));
                    DisplayUtil.hideTabView(binding.tabLayout.getTabAt(5));
                    DisplayUtil.hideTabView(binding.tabLayout.getTabAt(4));
                    binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // On the chat page the pager is sized to end at the bottom of the
                            // screen: its height becomes screen height minus its current top on
                            // screen, e.g. 1920 - 700 = 1220 px. Every other page goes back to
                            // match_parent in both directions.
                            if (position == 1) {
                                int[] locations = new int[2];
                                binding.viewPager.getLocationOnScreen(locations);
                                videoTop = locations[1];
                                FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) binding.viewPager.getLayoutParams();
                                ll.height = DisplayUtil.getScreenHeight() - locations[1] ;
                                binding.viewPager.setLayoutParams(ll);
                            } else {
                                FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                binding.viewPager.setLayoutParams(ll);
                            }
                            hideKeyboard(binding.gameTime);
                            // Leaving the chat page also hides the create-group button, which only
                            // the MatchLiveEvent handler shows.
                            if (position == 1) {
                                isChatTab = true;
                            } else {
                                isChatTab = false;
                                binding.ivCreateGroup.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    binding.ivCreateGroup.setOnClickListener(v -> {
                        startActivity(CreateGroupActivity.newIntent(MatchAnalysisActivity.this));
                    });

                    // Polls match details. interval with zero initial delay fires at once and then
                    // every period seconds, read from preferences with default 60 for football and
                    // 10 otherwise. A stored football value of 30 refreshes at 0, 30, 60 seconds
                    // and so on until timerDisposable is disposed.
                    timerDisposable = Observable.interval(0L, FOOTBALL_TYPE == type ? (long) PreferenceUtil.getInt(MatchAnalysisActivity.this, "key_football_detail", 60) : PreferenceUtil.getInt(MatchAnalysisActivity.this, "key_basketball_detail", 10), TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Consumer<Long>) aLong -> loadLiveData());
                } else {
                    showToast("数据异常，请稍候");
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showToast("服务器异常，请稍候");
                finish();
            }
        });
    }

    /**
     * Fetches the sport's live detail and redraws the header from it. Each branch sorts the status
     * string into a group, and each group sets scores, status text, follow-button visibility and
     * the live button, and most groups refresh liveUrlList and the picker dialog.
     */
    private void loadLiveData() {
        if (FOOTBALL_TYPE == type) {
            apiClient.getFootballMatchDetail(this, playId, new Consumer<MatchAnalysisDetailData>() {
                @Override
                public void accept(MatchAnalysisDetailData matchAnalysisDetailData) {
                    // hideLoading runs on every response, including each repeat from the interval.
                    hideLoading();
                    if (matchAnalysisDetailData.getData() != null) {
                        // liveUrl is assigned here, before any branch below calls
                        // updateLiveButton, which reads it for football.
                        matchData = matchAnalysisDetailData.getData();
                        liveUrl = matchAnalysisDetailData.getData().getLiveUrl();
                        // Statuses -1, -12 and -13 set isMatchFinished: the follow button is
                        // hidden, full-time and half-time scores are shown, and the polling
                        // interval is disposed, so this response is the last refresh the screen
                        // gets.
                        if ("-1".equalsIgnoreCase(matchData.getMatchStatus()) || "-12".equalsIgnoreCase(matchData.getMatchStatus()) || "-13".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.matchCollect.setVisibility(View.GONE);
                            isMatchFinished = true;
                            updateLiveButton(isMatchFinished);

                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                            binding.teamLeftScore.setVisibility(View.VISIBLE);
                            binding.teamRightScore.setVisibility(View.VISIBLE);
                            binding.teamLeftScore.setText(matchData.getHostGoal());
                            binding.teamScoreLine.setText(" - ");
                            binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                            binding.teamRightScore.setText(matchData.getGuestGoal());
                            binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                            binding.gameTime.setText(matchData.getMatchDate());
                            binding.stateOver.setVisibility(View.VISIBLE);
                            binding.stateOver.setText(matchData.getMatchStatusDes());
                            binding.stateOverTool.setText(matchData.getMatchStatusDes());
                            // The half-time score sits in full-width parentheses, e.g. host 1 and
                            // guest 0 give （1 - 0）.
                            binding.teamScoreHalf.setVisibility(View.VISIBLE);
                            binding.teamScoreHalf.setText("（" + matchData.getHostGoalHalf() + " - " + matchData.getGuestGoalHalf() + "）");
                            if (timerDisposable != null) {
                                timerDisposable.dispose();
                            }
                        } else if ("1".equalsIgnoreCase(matchData.getMatchStatus()) || "3".equalsIgnoreCase(matchData.getMatchStatus()) || "4".equalsIgnoreCase(matchData.getMatchStatus()) || "2".equalsIgnoreCase(matchData.getMatchStatus())) {
                            if ("2".equalsIgnoreCase(matchData.getMatchStatus())) {
                                binding.matchCollect.setVisibility(View.VISIBLE);
                                isMatchFinished = false;
                                updateLiveButton(isMatchFinished);

                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                                binding.teamLeftScore.setVisibility(View.VISIBLE);
                                binding.teamRightScore.setVisibility(View.VISIBLE);
                                binding.gameTime.setText(matchData.getMatchDate());
                                binding.teamLeftScore.setText(matchData.getHostGoal());
                                binding.teamScoreLine.setText(" - ");
                                binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                                binding.teamRightScore.setText(matchData.getGuestGoal());
                                binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                                binding.stateOver.setText(matchData.getMatchStatusDes());
                                binding.stateOverTool.setText(matchData.getMatchStatusDes());

                                if ("4".equalsIgnoreCase(matchData.getMatchStatus())) {
                                    MatchTimerUtil.showMatchTime(matchData.getMatchMinutes().replace("'", "").trim(), 0.0);
                                }

                                binding.teamScoreHalf.setVisibility(View.VISIBLE);
                                binding.teamScoreHalf.setText("（" + matchData.getHostGoalHalf() + " - " + matchData.getGuestGoalHalf() + "）");

                                // Sources are replaced only when the response has some, so a
                                // response with an empty or missing list keeps the old entries.
                                if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                                    liveUrlList.clear();
                                    liveUrlList.addAll(liveUrl.getVideoLiveUrlList());
                                }
                                initLiveDialog();
                            } else {
                                isMatchFinished = false;
                                updateLiveButton(isMatchFinished);

                                binding.matchCollect.setVisibility(View.VISIBLE);
                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                                ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                                binding.teamLeftScore.setVisibility(View.VISIBLE);
                                binding.teamRightScore.setVisibility(View.VISIBLE);
                                binding.gameTime.setText(matchData.getMatchDate());
                                binding.teamLeftScore.setText(matchData.getHostGoal());
                                binding.teamScoreLine.setText(" - ");
                                binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                                binding.teamRightScore.setText(matchData.getGuestGoal());
                                binding.teamRightScoreTool.setText(matchData.getGuestGoal());

                                // For status 4 the minute text loses its apostrophe and
                                // surrounding spaces before going to MatchTimerUtil, e.g. "67' "
                                // becomes "67".
                                if ("4".equalsIgnoreCase(matchData.getMatchStatus())) {
                                    MatchTimerUtil.showMatchTime(matchData.getMatchMinutes().replace("'", "").trim(), 0.0);
                                }

                                // For statuses 1, 3 and 4 the state labels show the minute text
                                // rather than the status description.
                                binding.stateOver.setText(matchData.getMatchMinutes());
                                binding.stateOverTool.setText(matchData.getMatchMinutes());
                                binding.teamScoreHalf.setVisibility(View.VISIBLE);
                                binding.teamScoreHalf.setText("（" + matchData.getHostGoalHalf() + " - " + matchData.getGuestGoalHalf() + "）");

                                if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                                    liveUrlList.clear();
                                    liveUrlList.addAll(liveUrl.getVideoLiveUrlList());
                                }
                                initLiveDialog();
                            }

                        } else if ("0".equalsIgnoreCase(matchData.getMatchStatus())) {
                            // Status 0 hides both scores, shows VS and the scheduled time after a
                            // label, hides the half-time line and refreshes the sources.
                            binding.matchCollect.setVisibility(View.VISIBLE);
                            isMatchFinished = false;
                            updateLiveButton(isMatchFinished);

                            binding.teamLeftLogo.setVisibility(View.VISIBLE);
                            binding.teamRightLogo.setVisibility(View.VISIBLE);
                            binding.teamLeftScore.setVisibility(View.GONE);
                            binding.teamScoreLine.setText(" VS ");
                            binding.teamRightScore.setVisibility(View.GONE);

                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                            binding.gameTime.setText("比赛时间：" + matchData.getMatchDate());
                            binding.stateOver.setText(matchData.getMatchStatusDes());
                            binding.stateOverTool.setText(matchData.getMatchStatusDes());

                            binding.teamScoreHalf.setVisibility(View.GONE);

                            if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                                liveUrlList.clear();
                                liveUrlList.addAll(liveUrl.getVideoLiveUrlList());
                            }
                            initLiveDialog();
                        } else if ("-14".equalsIgnoreCase(matchData.getMatchStatus()) || "-10".equalsIgnoreCase(matchData.getMatchStatus()) || "-11".equalsIgnoreCase(matchData.getMatchStatus())) {
                            // Statuses -14, -10 and -11 draw the same VS header as status 0 but
                            // leave liveUrlList and the dialog as they were.
                            binding.matchCollect.setVisibility(View.VISIBLE);
                            isMatchFinished = false;
                            updateLiveButton(isMatchFinished);

                            binding.teamLeftLogo.setVisibility(View.VISIBLE);
                            binding.teamRightLogo.setVisibility(View.VISIBLE);
                            binding.teamLeftScore.setVisibility(View.GONE);
                            binding.teamRightScore.setVisibility(View.GONE);
                            binding.teamScoreLine.setText(" VS ");

                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                            ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                            binding.gameTime.setText("比赛时间：" + matchData.getMatchDate());

                            binding.stateOver.setVisibility(View.VISIBLE);
                            binding.stateOver.setText(matchData.getMatchStatusDes());
                            binding.stateOverTool.setText(matchData.getMatchStatusDes());

                            binding.teamScoreHalf.setVisibility(View.GONE);
                        }


                        // These run for every football response with data, including a status no
                        // branch above matched, so names, round and follow icon stay current even
                        // when the header block is skipped.
                        binding.toolbarNameTeam.setText(matchData.getRounds());
                        binding.teamLeftName.setText(matchData.getHostName());
                        binding.teamRightName.setText(matchData.getGuestName());

                        // An isAttention value other than "0" or "1" leaves the icon and
                        // isFollowed unchanged.
                        if ("0".equalsIgnoreCase(matchData.getIsAttention())) {
                            binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                            isFollowed = false;
                        } else if ("1".equalsIgnoreCase(matchData.getIsAttention())) {
                            binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                            isFollowed = true;
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    hideLoading();
                }
            });
        } else if (BASKETBALL_TYPE == type) {
            // The basketball request also sends the issue from loadMatchInfo. Its layout is
            // mirrored from football: the guest goes on the left and the host on the right for
            // logos, scores, half-time scores and names.
            apiClient.getBasketballMatchDetail(this, playId, issue, new Consumer<MatchAnalysisBasketballData>() {
                @Override
                public void accept(MatchAnalysisBasketballData data) {
                    hideLoading();
                    // basketballData is stored before the branches because updateLiveButton and
                    // later click handlers read its live URLs.
                    basketballData = data;
                    // State codes 0, -2, -4 and -5 draw the VS header and refresh video sources.
                    if ("0".equalsIgnoreCase(basketballData.getStateCode()) || "-2".equalsIgnoreCase(basketballData.getStateCode()) || "-4".equalsIgnoreCase(basketballData.getStateCode()) || "-5".equalsIgnoreCase(basketballData.getStateCode())) {
                        binding.matchCollect.setVisibility(View.VISIBLE);
                        isMatchFinished = false;
                        updateLiveButton(isMatchFinished);

                        binding.teamLeftLogo.setVisibility(View.VISIBLE);
                        binding.teamRightLogo.setVisibility(View.VISIBLE);
                        binding.teamLeftScore.setVisibility(View.GONE);
                        binding.teamScoreLine.setText(" VS ");
                        binding.teamRightScore.setVisibility(View.GONE);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                        binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                        binding.stateOver.setText(basketballData.getStatus());
                        binding.stateOverTool.setText(basketballData.getStatus());

                        binding.teamScoreHalf.setVisibility(View.GONE);
                        if (basketballData.getLiveUrl().getVideoLiveUrlList() != null && basketballData.getLiveUrl().getVideoLiveUrlList().size() > 0) {
                            liveUrlList.clear();
                            liveUrlList.addAll(basketballData.getLiveUrl().getVideoLiveUrlList());
                        }
                        initLiveDialog();
                    } else if ("-1".equalsIgnoreCase(basketballData.getStateCode())) {
                        binding.matchCollect.setVisibility(View.GONE);
                        isMatchFinished = true;
                        updateLiveButton(isMatchFinished);

                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                        binding.teamLeftScore.setVisibility(View.VISIBLE);
                        binding.teamRightScore.setVisibility(View.VISIBLE);
                        binding.teamLeftScore.setText(basketballData.getAction().getGuest_score());
                        binding.teamScoreLine.setText(" - ");
                        binding.teamLeftScoreTool.setText(basketballData.getAction().getGuest_score());
                        binding.teamRightScore.setText(basketballData.getAction().getHost_score());
                        binding.teamRightScoreTool.setText(basketballData.getAction().getHost_score());
                        binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                        binding.stateOver.setVisibility(View.VISIBLE);
                        binding.stateOver.setText(basketballData.getStatus());
                        binding.stateOverTool.setText(basketballData.getStatus());

                        binding.teamScoreHalf.setVisibility(View.VISIBLE);
                        binding.teamScoreHalf.setText("（" + basketballData.getAction().getHalfGuestScore() + " - " + basketballData.getAction().getHalfHostScore() + "）");
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                    } else if ("1234567".contains(basketballData.getStateCode()) || "50".equalsIgnoreCase(basketballData.getStateCode())) {
                        binding.matchCollect.setVisibility(View.VISIBLE);
                        isMatchFinished = false;
                        updateLiveButton(isMatchFinished);

                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);

                        binding.teamLeftScore.setVisibility(View.VISIBLE);
                        binding.teamRightScore.setVisibility(View.VISIBLE);
                        binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                        binding.teamLeftScore.setText(basketballData.getAction().getGuest_score());
                        binding.teamScoreLine.setText(" - ");
                        binding.teamLeftScoreTool.setText(basketballData.getAction().getGuest_score());
                        binding.teamRightScore.setText(basketballData.getAction().getHost_score());
                        binding.teamRightScoreTool.setText(basketballData.getAction().getHost_score());
                        binding.stateOver.setText(basketballData.getStatus());
                        binding.stateOverTool.setText(basketballData.getStatus());

                        binding.teamScoreHalf.setVisibility(View.VISIBLE);
                        binding.teamScoreHalf.setText("（" + basketballData.getAction().getHalfGuestScore() + " - " + basketballData.getAction().getHalfHostScore() + "）");
                        if (basketballData.getLiveUrl().getVideoLiveUrlList() != null && basketballData.getLiveUrl().getVideoLiveUrlList().size() > 0) {
                            liveUrlList.clear();
                            liveUrlList.addAll(basketballData.getLiveUrl().getVideoLiveUrlList());
                        }
                        initLiveDialog();
                    }
                    // The guest and host suffixes label the sides, since basketball shows the
                    // guest first.
                    binding.toolbarNameTeam.setText(basketballData.getAction().getLeague_name());
                    binding.teamLeftName.setText(basketballData.getAction().getGuest_name() + "（客）");
                    binding.teamRightName.setText(basketballData.getAction().getHost_name() + "（主）");
                    if ("0".equalsIgnoreCase(basketballData.getIsAttention())) {
                        binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                        isFollowed = false;
                    } else if ("1".equalsIgnoreCase(basketballData.getIsAttention())) {
                        binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                        isFollowed = true;
                    }
                }
            }, new Consumer<Throwable>() {
                // Request errors only hide loading and log; the interval keeps running, so the
                // next tick tries again. The football branch behaves the same way.
                @Override
                public void accept(Throwable throwable) {
                    hideLoading();
                    LogUtil.logError("error" + throwable.toString());
                }
            });
        }
    }

    /**
     * Offset reported with the latest app-bar state change.
     */
    private int verticalOffset = 0;

    /**
     * Acts only on the chat page (index 1). It measures after a 160 ms timer on the main thread
     * rather than at once, then resizes the pager as onPageSelected does so it ends at the screen
     * bottom. The offset argument is only logged.
     */
    private void adjustPagerHeight(int verticalOffset) {

        LogUtil.logError("verticalOffset：" + verticalOffset);
        if (1 == binding.viewPager.getCurrentItem()) {
            Observable.timer(160L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            int[] locations = new int[2];
                            binding.viewPager.getLocationOnScreen(locations);
                            videoTop = locations[1];
                            FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) binding.viewPager.getLayoutParams();
                            ll.height = DisplayUtil.getScreenHeight() - locations[1];
                            binding.viewPager.setLayoutParams(ll);
                        }
                    });
        }
    }

    /**
     * Jump type 1 picks a web target by new_type and does nothing for other new_type values. Jump
     * type 2 opens video_url with ACTION_VIEW and records the watch only when that start succeeds;
     * if it throws, the user is told to install the client and download_url is opened, and a
     * failure there is ignored.
     */
    private void playLiveUrl(MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean video) {
        // new_type值   1.跳体育:WebView播放直播地址    2跳体育：外部浏览器播放直播地址  3.webView直接播放
        // jump_type =2 apk内已安装此应用，直接跳转；2 apk内未安装此应用，进入应用详情，选择安装。
        if (1 == video.getJump_type()) {
            if ("1".equalsIgnoreCase(video.getNew_type())) {
                openCustomWeb(video.getVideo_url());
            } else if ("2".equalsIgnoreCase(video.getNew_type())) {
                openInBrowser(video.getVideo_url());
            } else if ("3".equalsIgnoreCase(video.getNew_type())) {
                showVideoWeb(video.getVideo_url());
            }
        } else if (2 == video.getJump_type()) {
            Intent LvIntent;
            try {
                LvIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_url()));
                startActivity(LvIntent);
                recordWatchEvent();
            } catch (Exception e) {

                try {
                    showToast("请先安装客户端插件");
                    LvIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getDownload_url()));
                    startActivity(LvIntent);
                } catch (Exception e1) {

                }
            }
        }
    }


    /**
     * Turns the header into an inline player. The toolbar area gets a 75:42 height from the screen
     * width, and the app bar stays 45dp taller than it, as in restoreVideoLayout (245 versus 200).
     * Example: width 1080 px gives 1080*42/75 = 604 px, the integer division dropping .8. Clearing
     * the scroll flags pins the header while the video plays; an empty URL only shows a toast.
     */
    private void showVideoWeb(String url) {
        if (TextUtils.isEmpty(url)) {
            showToast("暂无网址");
        } else {
            ViewGroup.LayoutParams layoutParams = binding.appBar.getLayoutParams();
            int height = DisplayUtil.getScreenWidth() * 42 / 75;
            LogUtil.logError("height is :" + height);
            layoutParams.height = DisplayUtil.dpToPx(45) + height;
            binding.appBar.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams params = binding.toolbarLayout.getLayoutParams();
            params.height = height;
            binding.toolbarLayout.setLayoutParams(params);
            binding.webLayout.setVisibility(View.VISIBLE);
            binding.animationWebview.setVisibility(View.VISIBLE);
            binding.animationWebview.loadUrl(url);
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) binding.appBar.getChildAt(0).getLayoutParams();
            lp.setScrollFlags(0);
            // The toolbar over the video hides after five seconds unless tapped back into view.
            hideControlsDelayed();
        }
    }

    /**
     * Appends the account user id with '&', so it joins an existing query string; the page opens
     * in CustomWebActivity under a fixed title.
     */
    private void openCustomWeb(String url) {
        CustomWebActivity.startWebActivity(this, url + "&userId=" + getAccountUserId(), "赛事直播");
    }

    /**
     * Same user-id suffix, but the URL goes to whichever app handles ACTION_VIEW outside this
     * screen.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Url 就是你要打开的网址
        Uri uri = Uri.parse(url + "&userId=" + getAccountUserId());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Sets the button to highlights or live mode, then decides which source buttons show by
     * reading back the label it just set, so the label strings and the compared literals must stay
     * identical. Live mode shows liveSignal when video sources exist and liveVideo when a cartoon
     * URL exists; highlight mode only checks the highlight list. liveLl is only ever made visible
     * here, when both are showing.
     */
    private void updateLiveButton(boolean isFinished) {
        if (isFinished) {
            binding.liveIcon.setImageResource(R.drawable.match_jijin);
            binding.liveText.setText("比赛集锦");
        } else {
            binding.liveIcon.setImageResource(R.drawable.match_vidoe);
            binding.liveText.setText("视频直播");
        }
        // Football reads liveUrl and basketball reads basketballData, both assigned by
        // loadLiveData before it calls this method.
        if (type == FOOTBALL_TYPE) {
            if ("视频直播".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(liveUrl.getCartoonLiveUrl())) {
                    binding.liveVideo.setVisibility(View.GONE);
                } else {
                    binding.liveVideo.setVisibility(View.VISIBLE);
                }
            }

            if ("比赛集锦".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (liveUrl.getVideoJiJinUrlList() != null && liveUrl.getVideoJiJinUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
            }

            if (binding.liveSignal.getVisibility() == View.VISIBLE && binding.liveVideo.getVisibility() == View.VISIBLE) {
                binding.liveLl.setVisibility(View.VISIBLE);
            }
        } else if (type == BASKETBALL_TYPE) {
            if ("视频直播".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (basketballData.getLiveUrl().getVideoLiveUrlList() != null && basketballData.getLiveUrl().getVideoLiveUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(basketballData.getLiveUrl().getCartoonLiveUrl())) {
                    binding.liveVideo.setVisibility(View.GONE);
                } else {
                    binding.liveVideo.setVisibility(View.VISIBLE);
                }
            }

            if ("比赛集锦".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (basketballData.getLiveUrl().getVideoJiJinUrlList() != null && basketballData.getLiveUrl().getVideoJiJinUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
            }

            if (binding.liveSignal.getVisibility() == View.VISIBLE && binding.liveVideo.getVisibility() == View.VISIBLE) {
                binding.liveLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Configures the inline player: transparent background, JavaScript and DOM storage on,
     * database and file access on, zoom off, and pages may open windows from script.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        binding.animationWebview.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSettings = binding.animationWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        /**
         * 全屏播放时调用
         */
        binding.animationWebview.setWebChromeClient(new WebChromeClient() {

            // An empty onShowCustomView means a page that asks for full screen gets no custom view
            // shown.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }
        });

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        // 下面三行与滚动条相关
        binding.animationWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.animationWebview.setHorizontalScrollbarOverlay(true);
        binding.animationWebview.setHorizontalScrollBarEnabled(true);
        // resumeTimers applies to every WebView in the process, so it also undoes a pauseTimers
        // made by another screen.
        binding.animationWebview.resumeTimers();

        binding.animationWebview.setDrawingCacheEnabled(true);
        binding.animationWebview.buildDrawingCache();
        binding.animationWebview.buildLayer();


        binding.animationWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true consumes every navigation request, so links inside the player page
            // never load; only URLs passed to loadUrl are shown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });

        // Tapping the overlay toggles the toolbar; showing it re-arms the five-second hide.
        binding.webUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.themeToolbarActionbar.getVisibility() == View.GONE) {
                    binding.themeToolbarActionbar.setVisibility(View.VISIBLE);
                    hideControlsDelayed();
                } else {
                    binding.themeToolbarActionbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pending toolbar hide; replaced on each call of hideControlsDelayed and disposed when the
     * player closes or the screen is destroyed.
     */
    private Disposable countdownDisposable;

    /**
     * Debounces the hide: disposing the previous timer means the toolbar disappears five seconds
     * after the most recent call, not the first.
     */
    private void hideControlsDelayed() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        countdownDisposable = Observable.just(0).delay(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (binding.themeToolbarActionbar != null) {
                            binding.themeToolbarActionbar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Builds the share sheet from the latest poll data of the current sport, so a poll response
     * must have arrived. The title joins host and guest with VS and no spaces, e.g. host Lions and
     * guest Bears give LionsVSBears.
     */
    private void shareMatch(View v) {
        new ShareUtil.Builder(this)
                .setContent(type == FOOTBALL_TYPE ? matchData.getRedict_introduce() : basketballData.getRedict_introduce())
                .setShareType(1)
                .setShareUrl(type == FOOTBALL_TYPE ? matchData.getRedict_zf_url() : basketballData.getRedict_zf_url())
                .setTitle(type == FOOTBALL_TYPE ? matchData.getHostName() + "VS" + matchData.getGuestName() : basketballData.getAction().getHost_name() + "VS" + basketballData.getAction().getGuest_name())
                .setPlayId(playId)
                .setShareBitMap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setQQCover("http://static.example/images/share_cover.png")
                .create().show(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the binding must exist before any view work, and type and playId
        // must be read before loadMatchInfo uses them near the end.
        super.onCreate(savedInstanceState);
        // Adjust-pan keeps the layout size fixed when the keyboard opens and shifts the window
        // instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_analysis);

        // Missing extras close the screen at once.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        } else {
            type = getIntent().getExtras().getInt("type", 0);
            index = getIntent().getExtras().getInt("index", 0);
            playId = getIntent().getExtras().getString("play_id");
        }

        // An empty play id also calls finish, but with no return, so the setup below still runs
        // for this instance.
        if (TextUtils.isEmpty(playId)) {
            finish();
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;

        LogUtil.logError("status height:" + statusBarHeight);

        initWebView();

        loadingHelper = new SpanFormatter();

        // Switches the header between its expanded and collapsed forms as the app bar changes
        // state; both forms also call adjustPagerHeight to refit the chat page.
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int i) {
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int offset) {
                verticalOffset = offset;
                LogUtil.logError("state is" + state);
                if (state == AppBarState.EXPANDED || state == AppBarState.IDLE) {
                    adjustPagerHeight(offset);
                    binding.headerBgLl.setVisibility(View.VISIBLE);
                    binding.toolExpand.setVisibility(View.VISIBLE);
                    binding.toolShrink.setVisibility(View.GONE);
                    binding.toolbarNameTeam.setVisibility(View.VISIBLE);
                    binding.toolbarName.setVisibility(View.INVISIBLE);
                    binding.toolbarLeftName.setVisibility(View.GONE);
                    binding.toolbarRightName.setVisibility(View.GONE);
                    binding.view.setVisibility(View.VISIBLE);
                    binding.matchAddUrl.setVisibility(View.GONE);
                } else if (state == AppBarState.COLLAPSED) {
                    adjustPagerHeight(offset);
                    binding.headerBgLl.setVisibility(View.GONE);
                    binding.toolExpand.setVisibility(View.GONE);
                    binding.toolShrink.setVisibility(View.VISIBLE);
                    binding.toolbarNameTeam.setVisibility(View.INVISIBLE);
                    binding.toolbarName.setVisibility(View.VISIBLE);
                    binding.matchAddUrl.setVisibility(View.GONE);

                    // Only football fills matchData, so for basketball the collapsed toolbar gets
                    // no team names or score here. The score reads host:guest, e.g. 2:1, for
                    // in-play and finished statuses and VS for the others.
                    if (matchData != null) {
                        binding.toolbarLeftName.setText(matchData.getHostName());
                        binding.toolbarRightName.setText(matchData.getGuestName());
                        binding.toolbarLeftName.setVisibility(View.VISIBLE);
                        binding.toolbarRightName.setVisibility(View.VISIBLE);
                        binding.view.setVisibility(View.GONE);
                        if ("-1".equalsIgnoreCase(matchData.getMatchStatus()) || "-12".equalsIgnoreCase(matchData.getMatchStatus()) || "-13".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(matchData.getHostGoal() + ":" + matchData.getGuestGoal());
                        } else if ("1".equalsIgnoreCase(matchData.getMatchStatus()) || "2".equalsIgnoreCase(matchData.getMatchStatus()) || "3".equalsIgnoreCase(matchData.getMatchStatus()) || "4".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(matchData.getHostGoal() + ":" + matchData.getGuestGoal());
                        } else if ("0".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(" VS ");
                        } else if ("-14".equalsIgnoreCase(matchData.getMatchStatus()) || "-10".equalsIgnoreCase(matchData.getMatchStatus()) || "-11".equalsIgnoreCase(matchData.getMatchStatus())) {
                            binding.toolbarName.setText(" VS ");
                        }
                    }
                }
            }
        });
        if (type == FOOTBALL_TYPE) {
            binding.circleThemeCover.setBackgroundResource(R.drawable.match_header_bg);
        } else if (type == BASKETBALL_TYPE) {
            binding.circleThemeCover.setBackgroundResource(R.drawable.match_basket_header_bg);
        }
        // Same check as onBackPressed; super inside this lambda is the base class, so the
        // activity's own override is not entered again.
        binding.themeToolbarReturn.setOnClickListener(v -> {
            if (binding.animationWebview.getVisibility() == View.VISIBLE) {
                restoreVideoLayout();
            } else {
                super.onBackPressed();
            }
        });

        // Loads the sport's cartoon URL into the inline player; the matching poll data must
        // already be loaded.
        binding.liveVideo.setOnClickListener(v -> {
            trackEvent("match_video_cartoon");
            if (FOOTBALL_TYPE == type) {
                showVideoWeb(liveUrl.getCartoonLiveUrl());
            } else if (BASKETBALL_TYPE == type) {
                showVideoWeb(basketballData.getLiveUrl().getCartoonLiveUrl());
            }
        });

        // Finished matches open the highlight collection. Otherwise matchStatus from loadMatchInfo
        // and the polled is30min flag decide: status 0 with flag 0 shows a not-started toast,
        // status 1 or status 0 with flag 1 opens the picker when sources exist, and any other
        // combination does nothing.
        binding.liveSignal.setOnClickListener(v -> {
            if (isMatchFinished) {
                trackEvent("match_video_collection");
                MatchCollectVideoActivity.start(MatchAnalysisActivity.this, playId);
            } else {
                trackEvent("match_video_live");
                if ("0".equalsIgnoreCase(matchStatus) && "0".equalsIgnoreCase(FOOTBALL_TYPE == type ? matchData.getIs30min() : basketballData.getIs30min())) {
                    showToast("比赛尚未开始");
                } else if ("1".equalsIgnoreCase(matchStatus) || ("0".equalsIgnoreCase(matchStatus) && "1".equalsIgnoreCase(FOOTBALL_TYPE == type ? matchData.getIs30min() : basketballData.getIs30min()))) {
                    if (liveUrlList.size() > 0) {
                        if (liveDialog != null) {
                            liveDialog.show();
                        }
                    } else {
                        showToast("暂无视频源");
                    }
                }
            }
        });
        // Follow toggle, login required. isFollowed chooses cancel or add; only a "0000" reply
        // flips the icon and isFollowed and posts the sport's count and state events with -1 or 1.
        // Any other code shows the server's message.
        binding.matchCollect.setOnClickListener(v -> {
            if (isLogin()) {
                if (isFollowed) {
                    apiClient.cancelAttention(getAccountUserId(), playId, String.valueOf(type))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseStatus>() {
                                @Override
                                public void accept(BaseStatus basePacket) {
                                    if (basePacket.getCode().equals("0000")) {
                                        showToast("取消关注成功");
                                        binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                                        isFollowed = !isFollowed;
                                        if (type == FOOTBALL_TYPE) {
                                            EventBus.getDefault().post(new FocusCountEvent(-1, -1));
                                            EventBus.getDefault().post(new MatchFocusEvent("0", playId, MatchAnalysisActivity.class.getSimpleName()));
                                        } else if (type == BASKETBALL_TYPE) {
                                            EventBus.getDefault().post(new BasketFollowEvent(-1, -1));
                                            EventBus.getDefault().post(new AttentionChangeEvent("0", playId, MatchAnalysisActivity.class.getSimpleName()));
                                        }
                                    } else {
                                        showToast(basePacket.getMessage());
                                    }
                                }
                            }, new ErrorConsumer());
                } else {
                    // Adding sends matchTime and leagueId captured by loadMatchInfo along with the
                    // user, play id and type.
                    apiClient.addAttention(getAccountUserId(), playId, String.valueOf(type), matchTime, leagueId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<BaseStatus>() {
                                @Override
                                public void accept(BaseStatus basePacket) {
                                    if (basePacket.getCode().equals("0000")) {
                                        showToast("关注成功");
                                        binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                                        isFollowed = !isFollowed;
                                        if (type == FOOTBALL_TYPE) {
                                            EventBus.getDefault().post(new FocusCountEvent(1, -1));
                                            EventBus.getDefault().post(new MatchFocusEvent("1", playId, MatchAnalysisActivity.class.getSimpleName()));
                                        } else if (type == BASKETBALL_TYPE) {
                                            EventBus.getDefault().post(new BasketFollowEvent(1, -1));
                                            EventBus.getDefault().post(new AttentionChangeEvent("1", playId, MatchAnalysisActivity.class.getSimpleName()));
                                        }
                                    } else {
                                        showToast(basePacket.getMessage());
                                    }
                                }
                            }, new ErrorConsumer());
                }
            } else {
                // A user who is not logged in is sent to CrazyGuessHomeActivity instead; the share
                // button does the same.
                CrazyGuessHomeActivity.start(this);
            }

        });


        binding.matchAddUrl.setOnClickListener(view -> {
            if (isLogin()) {
                shareMatch(binding.matchAddUrl);
            } else {
                CrazyGuessHomeActivity.start(this);
            }
        });
        loadMatchInfo();
        // Up to five simultaneous streams on the system audio stream; the goal sound is loaded
        // once and played by playGoalSound.
        soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        soundId = soundPool.load(this, R.raw.jinqiu, 1);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        pushEnabled = PreferenceUtil.getBoolean(this, "push_switch", true);
        voiceEnabled = PreferenceUtil.getBoolean(this, "push_switch_voice", true);
        shockEnabled = PreferenceUtil.getBoolean(this, "push_switch_shock", true);
        binding.teamLeftLogo.setOnClickListener(v -> {
            if (type == FOOTBALL_TYPE) {
            } else if (type == BASKETBALL_TYPE) {

            }
        });
        binding.teamRightLogo.setOnClickListener(v -> {
            if (type == FOOTBALL_TYPE) {
            } else if (type == BASKETBALL_TYPE) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tears down what this screen started: polling, the sound pool, vibration, both goal
        // banners and their animations, the WebView and the pending toolbar hide.
        super.onDestroy();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        if (soundPool != null) {
            soundPool.release();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        // Clearing the animations drops their fill-after transforms, and hiding the banners leaves
        // no goal overlay behind.
        binding.rlView1.clearAnimation();
        binding.ivBall1.clearAnimation();
        binding.rlView1.setVisibility(View.GONE);

        binding.rlView2.clearAnimation();
        binding.ivBall2.clearAnimation();
        binding.rlView2.setVisibility(View.GONE);
        binding.animationWebview.destroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Pager top on screen, recorded whenever the chat page is resized.
     */
    private int videoTop = 0;

    /**
     * Shows the create-group button only when the chat page is selected and the event asks for it;
     * on every other page it is hidden. With no thread mode given, EventBus calls this on the
     * thread that posted the event.
     */
    @Subscribe
    public void onEvent(MatchLiveEvent event) {
        if (isChatTab) {
            if (event.isShow()) {
                binding.ivCreateGroup.setVisibility(View.VISIBLE);
            } else {
                binding.ivCreateGroup.setVisibility(View.GONE);
            }
        } else {
            binding.ivCreateGroup.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(CollapseAppBarEvent event) {
        binding.appBar.setExpanded(false);
    }

    /**
     * Shows a goal banner when push alerts are on. Of the two banner slots, the first hidden one
     * takes the event; if both are showing, the event is not displayed. Each banner slides up and
     * fades in over one second, its ball then spins, and three seconds after the entry ends the
     * banner slides 500dp left in 600 ms and is hidden, freeing the slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveScoreEvent event) {
        if (pushEnabled) {
            // Slot one enters from 150dp below and slot two from 300dp below, so the two banners
            // travel different distances.
            TranslateAnimation anim1 = new TranslateAnimation(0, 0, DisplayUtil.dpToPx(150), 0);
            anim1.setFillAfter(true);
            anim1.setDuration(1000);

            TranslateAnimation anim2 = new TranslateAnimation(0, -DisplayUtil.dpToPx(500), 0, 0);
            anim2.setFillAfter(true);
            anim2.setDuration(600);

            AlphaAnimation anim22 = new AlphaAnimation(0, 1);
            anim22.setFillAfter(true);
            anim22.setDuration(1000);

            TranslateAnimation anim3 = new TranslateAnimation(0, 0, DisplayUtil.dpToPx(300), 0);
            anim3.setFillAfter(true);
            anim3.setDuration(1000);

            TranslateAnimation anim4 = new TranslateAnimation(0, -DisplayUtil.dpToPx(500), 0, 0);
            anim4.setFillAfter(true);
            anim4.setDuration(600);

            AlphaAnimation anim33 = new AlphaAnimation(0, 1);
            anim33.setFillAfter(true);
            anim33.setDuration(1000);

            final AnimationSet set = new AnimationSet(true);
            set.addAnimation(anim1);
            set.addAnimation(anim22);
            final AnimationSet set2 = new AnimationSet(true);
            set2.addAnimation(anim3);
            set2.addAnimation(anim33);
            final RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            // A repeat count of 1 plays the turn twice, two full turns in about two seconds.
            rotateAnimation.setRepeatCount(1);
            rotateAnimation.setDuration(1000);

            if (binding.rlView1.getVisibility() == View.GONE) {
                binding.tvTime1.setText(event.getTime());
                binding.tvTeamTop1.setText(event.getHostName());
                binding.tvTeamBottom1.setText(event.getGuestName());
                binding.tvScoreTop1.setText(event.getHostScore());
                binding.tvScoreBottom1.setText(event.getGuestScore());

                // The scoring side's score is drawn in the highlight color and the other in white;
                // any value other than "host" counts as the guest.
                if (event.getScoringSide().equals("host")) {
                    binding.tvScoreTop1.setTextColor(getResources().getColor(R.color.color_fffd37));
                    binding.tvScoreBottom1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvScoreTop1.setTextColor(getResources().getColor(R.color.white));
                    binding.tvScoreBottom1.setTextColor(getResources().getColor(R.color.color_fffd37));
                }
                binding.rlView1.setVisibility(View.VISIBLE);
                if (voiceEnabled) {
                    playGoalSound();
                }
                if (shockEnabled) {
                    // Pattern: wait 100 ms, vibrate 100, pause 100, vibrate 500; -1 means play
                    // once. Cancelling first stops a pattern still running from an earlier goal.
                    vibrator.cancel();
                    vibrator.vibrate(new long[]{100, 100, 100, 500}, -1);
                }
                binding.rlView1.startAnimation(set);
            } else if (binding.rlView2.getVisibility() == View.GONE) {
                binding.tvTime2.setText(event.getTime());
                binding.tvTeamTop2.setText(event.getHostName());
                binding.tvTeamBottom2.setText(event.getGuestName());
                binding.tvScoreTop2.setText(event.getHostScore());
                binding.tvScoreBottom2.setText(event.getGuestScore());

                if (event.getScoringSide().equals("host")) {
                    binding.tvScoreTop2.setTextColor(getResources().getColor(R.color.color_fffd37));
                    binding.tvScoreBottom2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvScoreTop2.setTextColor(getResources().getColor(R.color.white));
                    binding.tvScoreBottom2.setTextColor(getResources().getColor(R.color.color_fffd37));
                }
                binding.rlView2.setVisibility(View.VISIBLE);
                if (voiceEnabled) {
                    playGoalSound();
                }
                if (shockEnabled) {
                    vibrator.cancel();
                    vibrator.vibrate(new long[]{100, 100, 100, 500}, -1);
                }
                binding.rlView2.startAnimation(set2);
            }


            // Entry end for slot one: stop the entry transform, spin the ball, and post the exit
            // slide three seconds later on a main-thread Handler.
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView1.clearAnimation();
                    binding.ivBall1.clearAnimation();
                    binding.ivBall1.startAnimation(rotateAnimation);

                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            binding.rlView1.startAnimation(anim2);
                        }
                    };
                    handler.postDelayed(runnable, 3000);
                }

            });


            // Exit end for slot two; hiding the view frees the slot for the next goal.
            anim4.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView2.clearAnimation();
                    binding.ivBall2.clearAnimation();
                    binding.rlView2.setVisibility(View.GONE);
                }

            });
            // Exit end for slot one; hiding the view is what makes the slot available to the next
            // event.
            anim2.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView1.clearAnimation();
                    binding.ivBall1.clearAnimation();
                    binding.rlView1.setVisibility(View.GONE);
                }
            });
            // Entry end for slot two, the same sequence as slot one with anim4 as the exit.
            set2.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlView2.clearAnimation();
                    binding.ivBall2.clearAnimation();
                    binding.ivBall2.startAnimation(rotateAnimation);

                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            binding.rlView2.startAnimation(anim4);
                        }
                    };
                    handler.postDelayed(runnable, 3000);
                }

            });
        }
    }

    /**
     * Opens the league's channel page with the id and name from the latest poll of the current
     * sport.
     */
    @Subscribe
    public void onEvent(LeagueClickEvent event) {
        startActivity(SingleChannelDataActivity.newIntent(this, type == FOOTBALL_TYPE ? matchData.getLeagueId() : basketballData.getLeague_id(), type == FOOTBALL_TYPE ? matchData.getLeagueName() : basketballData.getLeagueName(), "0"));
    }

    /**
     * Marks the match as followed locally, with no server call.
     */
    @Subscribe
    public void onEvent(CollectEvent event) {
        binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
        isFollowed = true;
    }

    /**
     * Switches pages without animation, and only when the index is below the tab count and that
     * tab is visible, so requests for hidden tabs, or made before the tabs exist, are ignored. The
     * odds callbacks call this directly as well as through EventBus.
     */
    @Subscribe
    public void onMatchEvent(TabSwitchEvent event) {
        if (binding.tabLayout.getTabCount() > event.getIndex()
                && DisplayUtil.getTabVisibility(binding.tabLayout.getTabAt(event.getIndex())) == View.VISIBLE) {
            binding.viewPager.setCurrentItem(event.getIndex(), false);
        }
    }

    /**
     * Pauses image loading for this activity while it is not visible; Glide.with on an activity
     * needs the main thread, which the check ensures.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (com.bumptech.glide.util.Util.isOnMainThread()) {
            LogUtil.logError("glide is pause");
            com.bumptech.glide.Glide.with(this).pauseRequests();
        }
    }
}
