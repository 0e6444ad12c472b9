/*
 * Shows a paged list of basketball matches for one status value and keeps it current. At startup
 * it fetches the latest issue and reads that day's league filter from preferences. loadMatches
 * then requests pages of 50 and requests the second page right after the first; later pages come
 * from the load-more helper. A timer either patches scores in place through syncMatchScores or,
 * when the issue has changed, rebuilds the list through reloadData, which resets paging and sets
 * clearOnLoad so the next successful page replaces the rows. matchList mirrors the adapter's rows
 * and is shared by the scroll, follow, ad-delete and event handlers, which index it by adapter
 * position.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.FragmentBasketballLiveAllBinder;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.event.AttentionChangeEvent;
import com.sylevo.cp365.event.BasketFollowEvent;
import com.sylevo.cp365.event.LeagueSelectedEvent;
import com.sylevo.cp365.event.RefreshEvent2;
import com.sylevo.cp365.event.VisibilityEvent;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.caibodata.SyncBasketBallListData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.listener.OnAdDeleteListener;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.MatchFilter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;

public class LiveBasketballAllFragment extends AbstractBallFragment
        implements OnAdDeleteListener, OnFocusClickListener {

    /**
     * Sent as the source of posted AttentionChangeEvents, so the handler below can recognise and
     * skip the fragment's own posts.
     */
    public static final String TAG = LiveBasketballAllFragment.class
            .getSimpleName();

    /**
     * Busy flag that keeps page requests from overlapping: set before a load-more or chained
     * second-page request, and cleared when a response or error arrives.
     */
    private boolean loadingMore = false;

    FragmentBasketballLiveAllBinder binding;

    LoadMoreHelper loadMoreHelper;

    /**
     * Status code sent with every list request; onCreate reads it from the arguments and uses 5
     * when it is absent.
     */
    int status;

    /**
     * Next page number to request: starts at 1, advances after each non-empty page, and reloadData
     * resets it to 1.
     */
    private int pageIndex = 1;

    private int startPage = 1;

    /**
     * Sent with every request; a response is appended only when this is 0.
     */
    private int offset = 0;

    private boolean needRefresh = true;
    /**
     * When true, the next successful page clears matchList and the adapter before adding its rows,
     * then sets this back to false, so old rows stay on screen until new ones arrive.
     */
    private boolean clearOnLoad = false;


    /**
     * Previous first and last visible positions; starting at -1 makes the first scroll callback
     * always re-evaluate the refresh button.
     */
    private int lastFirstVisible = -1;
    private int lastLastVisible = -1;

    /**
     * League ids for the current issue, sent as a filter; empty when none were found in
     * preferences, and replaced by LeagueSelectedEvent.
     */
    private String dayLeagueIds = "";
    /**
     * Match type sent with the list request, replaced by LeagueSelectedEvent.
     */
    private String matchType = "2";
    /**
     * Rows currently shown, in adapter order. Callbacks pass adapter positions that index straight
     * into this list, so it must always change together with the adapter.
     */
    List<LiveBasketballMatchData.DataBean> matchList = new ArrayList<>();

    /**
     * Issue of the latest live day, compared with each visible row's match date to decide whether
     * the refresh button shows.
     */
    private String matchDate = "";

    /**
     * Set from VisibilityEvent; while false, timer ticks do nothing.
     */
    private boolean autoRefresh = true;

    /**
     * Scratch list rebuilt on each score sync: ids of rows that were live before the sync and
     * found no entry in the sync data.
     */
    List<String> finishedMatchIds = new ArrayList<>();

    /**
     * Stores status in the arguments, where onCreate reads it back.
     */
    public static LiveBasketballAllFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveBasketballAllFragment fragment = new LiveBasketballAllFragment();
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Restarts from page 1: hides the refresh button, clears the busy flag and sets clearOnLoad,
     * so the first new page replaces the old rows instead of the list being emptied up front.
     */
    private void reloadData() {
        binding.refreshButton.setVisibility(View.GONE);
        loadingMore = false;
        offset = 0;
        startPage = 1;
        pageIndex = 1;
        needRefresh = true;
        clearOnLoad = true;
        loadMatches(true);
    }

    /**
     * Takes the last entry of the issue list as the current day. Only a "0000" code leads to the
     * first page load; other codes and errors load nothing.
     */
    private void loadLatestIssue() {
        matchService.getLiveIssue(this, "2", new DataCallback<LiveIssueData>() {
            @Override
            public void onSuccess(@NonNull LiveIssueData data) {
                if ("0000".equals(data.getCode())) {
                    matchDate = data.getData().get(data.getData().size() - 1)
                            .getIssue();
                    try {
                        // The stored preference is a JSON object keyed by issue. If it is missing
                        // or unparsable, or has no key for matchDate (opt returns null, so
                        // toString throws), the catch falls back to no league filter.
                        JSONObject jsonObject = new JSONObject(PreferenceUtil.getString(getActivity(), "key_basketleagueid_day", ""));
                        dayLeagueIds = jsonObject.opt(matchDate).toString();
                    } catch (Exception e) {
                        dayLeagueIds = "";
                    }

                    loadMatches(true);
                }
            }
        }, error -> {});
    }

    /**
     * Both the first delay and the period come from the same preference, in seconds, defaulting to
     * 10. Ticks arrive on the main thread and stop with the fragment's lifecycle through
     * bindToLifecycle.
     */
    private void startRefreshTimer() {
        int requestInterval = PreferenceUtil.getInt(getActivity(), "key_basketball_list", 10);
        Observable.interval( requestInterval, PreferenceUtil.getInt(getActivity(), "key_basketball_list", 10), TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Consumer<Long>) tick -> {
                    LogUtil.logError("========2222222222:::" + tabTitle + "....." + autoRefresh + "...." +  tick);
                    // Skips work unless the inherited selectedTab is 1 and the fragment was last
                    // reported visible.
                    if (selectedTab != 1 || !autoRefresh) {
                        return;
                    }
                    // With the same issue as last time, only the scores are patched. A changed
                    // issue means the day moved on, so the issue is fetched again and the list is
                    // rebuilt.
                    if (getCurrentIssue().equalsIgnoreCase(lastIssue)) {
                        syncMatchScores();
                    } else {
                        loadIssueThenReload();
                    }

                });
    }

    /**
     * Records the current issue in lastIssue first so later ticks take the lighter sync path, then
     * updates matchDate and reloads; dayLeagueIds keeps its old value.
     */
    private void loadIssueThenReload() {
        matchService.getLiveIssue(this, "2", new DataCallback<LiveIssueData>() {
            @Override
            public void onSuccess(@NonNull LiveIssueData data) {
                if ("0000".equals(data.getCode())) {
                    lastIssue = getCurrentIssue();
                    matchDate = data.getData().get(data.getData().size() - 1)
                            .getIssue();
                    reloadData();
                }
            }
        }, error -> {});
    }

    /**
     * Patches loaded rows in place from the sync feed. Each row with status "1" is first presumed
     * finished and its id recorded; a sync entry with the same id then overwrites its scores and
     * status and removes the id again. Example: rows A and B are live and the sync has only A, so
     * A takes A's data, B becomes status "2" with text 完, and B's remaining id triggers a full
     * reload. The cost is rows times sync entries.
     */
    private void syncMatchScores() {
        matchService.syncBasketballList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null && data.getData() != null && data.getData().size() > 0) {
                        LogUtil.logError("has  data");
                        List<SyncBasketBallListData.DataBean> scoreList =
                                data.getData();
                        // Cleared on each sync so ids from an earlier round never cause a reload.
                        finishedMatchIds.clear();
                        int n = matchList.size();
                        for (int i = 0; i < n; i++) {
                            // Live matches that are missing from the sync list are taken as finished
                            if ("1".equalsIgnoreCase(matchList.get(i).getMatch_status())) {
                                matchList.get(i)
                                        .setMatch_status("2");
                                matchList.get(i).setMatch_status_str
                                        ("完");
                                finishedMatchIds.add(matchList.get(i).getPaly_id());
                            }
                            int m = scoreList.size();
                            for (int j = 0; j < m; j++) {
                                // Rows with an empty id never match, so a live row without an id
                                // stays marked finished.
                                if (!TextUtils.isEmpty
                                        (matchList.get(i).getPaly_id
                                                ()) && matchList
                                        .get(i).getPaly_id()
                                        .equalsIgnoreCase(scoreList
                                                .get(j).getMatchId
                                                        ())) {
                                    matchList
                                            .get(i)
                                            .setHome_score(
                                                    scoreList.get(j)
                                                            .getScoreHost
                                                                    ());
                                    matchList
                                            .get(i)
                                            .setGuest_score
                                                    (scoreList.get(j)
                                                            .getAwayHost
                                                                    ());
                                    matchList
                                            .get(i)
                                            .setMatch_status
                                                    (scoreList.get(j)
                                                            .getStart());
                                    matchList
                                            .get(i)
                                            .setMatch_status_str(
                                                    scoreList.get(j).getStatus
                                                                    ());
                                    // Removing an id that was never added, from a row that was not
                                    // live, changes nothing.
                                    finishedMatchIds.remove(matchList.get(i).getPaly_id());
                                }
                            }
                        }
                        // Any live row missing from the feed makes the whole list be fetched again
                        // rather than keeping only the local status change.
                        if (finishedMatchIds.size() > 0) {
                            reloadData();
                        }
                    }
                    // Runs for empty or null feeds too; the beans edited above are the ones
                    // earlier passed to adapter.addData.
                    adapter.notifyDataSetChanged();
                }, new ErrorConsumer());
    }


    /**
     * Removes the row at the adapter position and rebuilds the adapter from matchList so the two
     * stay aligned. It also resets the shared MatchFilter.filterType to 0, which later list
     * requests send.
     */
    @Override
    public void onAdDelete(int position) {
        MatchFilter.filterType = 0;
        matchList.remove(position);
        adapter.clearData();
        adapter.addData(matchList);
    }

    /**
     * op "0" follows and "1" unfollows the match at position; other values do nothing. Only a
     * "0000" response updates the row's is_focus flag. The AttentionChangeEvent carries TAG as its
     * source, so this fragment's own handler skips it while other listeners update.
     * BasketFollowEvent carries 1 on follow and -1 on unfollow as its first value.
     */
    @Override
    public void onFocusClick(String op, final int position) {
        String userId = CaiboApp.getInstance().getAccount().userId;
        final LiveBasketballMatchData.DataBean match = matchList.get(position);

        switch (op) {
            case "0":

                matchService.followMatch(userId, match.getPaly_id(), "2", match.getMatch_time(), match.getLeague_id()
                ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            if (response != null && response.getCode().equals("0000")) {
                                showToast("关注成功");
                                match.setIs_focus("1");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new BasketFollowEvent(1, -1));
                                EventBus.getDefault().post(new AttentionChangeEvent(match.getIs_focus(), match.getPaly_id(), TAG));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ErrorConsumer());


                break;
            case "1":

                matchService.unfollowMatch(userId, match.getPaly_id(), "2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response != null && response.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                match.setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new BasketFollowEvent(-1, -1));
                                EventBus.getDefault().post(new AttentionChangeEvent(match.getIs_focus(), match.getPaly_id(), TAG));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ErrorConsumer());

                break;
        }
    }

    /**
     * Requests page pageIndex with 50 rows per page, using the current status, filter type, league
     * ids, sort type and match type. A response whose code is not "0000", or whose data is null,
     * only hides the loading view and stops the pull-to-refresh spinner.
     */
    public void loadMatches(final boolean refresh) {

        binding.noDataView.setVisibility(View.GONE);


        matchService.getBasketballMatchList(this, String.valueOf(status), "", String.valueOf(MatchFilter.filterType), dayLeagueIds, getSortType(), matchType,
                pageIndex, 50, offset, new DataCallback<LiveBasketballMatchData>() {
                    @Override
                    public void onSuccess(@NonNull LiveBasketballMatchData data) {
                        // These steps run before the code check, so any successful response ends
                        // the loading, busy and pull-to-refresh states.
                        binding.loadingView.setVisibility(View.GONE);
                        loadingMore = false;
                        binding.ptrFrameLayout.refreshComplete();
                        if ("0000".equals(data.getCode())) {
                            if (data.getData() != null) {
                                if (clearOnLoad) {
                                    clearOnLoad = false;
                                    matchList.clear();
                                    adapter.clearData();
                                }

                                // Rows are appended only for requests made with offset 0; any
                                // other response is dropped.
                                if (offset == 0) {
                                    // A short first page is shown without ads
                                    if(1 == pageIndex && data.getData().size() < 10) {
                                            // Removes entries whose is_advertising is "1" from the
                                            // response itself, before it reaches matchList and the
                                            // adapter; for example, 8 rows with 1 ad leave 7.
                                            for (Iterator<LiveBasketballMatchData.DataBean> it = data.getData().iterator(); it.hasNext();) {
                                                if("1".equalsIgnoreCase(it.next().getIs_advertising())) {
                                                    it.remove();
                                                }
                                            }
                                        }
                                    matchList.addAll(data.getData());
                                    adapter.addData(data.getData());
                                    // Only the first page sets the scroll position, so appending
                                    // later pages does not move the view.
                                    if (1 == pageIndex) {
                                        // Scroll to the first match that has not finished yet
                                        int position = 0;
                                        int n = matchList.size();
                                        for (int i = 0; i < n; i++) {
                                            String ss = matchList
                                                    .get(i)
                                                    .getMatch_status();
                                            // "01".contains(ss) accepts status "0", "1" or "01".
                                            // The empty check matters because every string
                                            // contains "". Example: statuses 2, 2, 1, 0 give
                                            // position 2; if nothing matches, position stays 0.
                                            if (!TextUtils
                                                    .isEmpty(ss)
                                                    && "01"
                                                    .contains(ss)) {
                                                position = i;
                                                break;
                                            }
                                        }
                                        binding.recyclerView.scrollToPosition(position);
                                        // Places that row 28dp below the top of the list.
                                        layoutManager.scrollToPositionWithOffset(position, DisplayUtil.dpToPx(28));
                                    }

                                    // A non-empty page advances pageIndex and re-enables
                                    // load-more; an empty page tells the helper there is no more
                                    // data.
                                    if (data.getData() != null && data.getData().size() > 0) {

                                        pageIndex++;
                                        loadMoreHelper.setNoMoreData(false);
                                    } else {
                                        loadMoreHelper.setNoMoreData(true);
                                    }
                                    // After a non-empty first page pageIndex is 2, so the second
                                    // page is requested at once. loadingMore is set first so the
                                    // load-more helper cannot start a duplicate. An empty first
                                    // page leaves pageIndex at 1, so nothing is chained.
                                    if (pageIndex == 2) {
                                        loadingMore = true;
                                        loadMatches(false);
                                    }
                                }
                            }
                        }
                    }
                }, error -> {
                    // On failure the refresh button is shown as the way to retry.
                    loadingMore = false;
                    binding.refreshButton.setVisibility(View.VISIBLE);
                    binding.ptrFrameLayout.refreshComplete();
                });

    }


    @Override
    protected void onFirstShow() {
    }

    /**
     * Stores today's date in yyyyMMdd form under key_matchsortdate when it differs from the stored
     * value. It then starts the issue lookup, which leads to the first page load, and the polling
     * timer. binding is already set here because onCreateView runs earlier in the fragment
     * lifecycle.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.loadingView.setVisibility(View.VISIBLE);
        String matchSortDate = new SimpleDateFormat("yyyyMMdd")
                .format(new Date(System.currentTimeMillis()));
        if (!matchSortDate.equals(PreferenceUtil
                .getString(getActivity(), "key_matchsortdate",
                        ""))) {
            PreferenceUtil.putString(getActivity(),
                    "key_matchsortdate", matchSortDate);
        }
        loadLatestIssue();
        startRefreshTimer();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if the fragment has no arguments; newInstance supplies them.
        status = getArguments().getInt("status", 5);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; every later view access goes through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_live_all, container, false);

        return binding.getRoot();
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; it only flips the
     * flag that the timer checks.
     */
    @Subscribe
    public void onEvent(VisibilityEvent event) {
        LogUtil.logError("========2222222222:" + event.isVisible());
        autoRefresh = event.isVisible();
    }

    /**
     * Acts only for type 0 while tab 1 is selected. The icon spin starts at once and the reload
     * follows 300 ms later. The Handler binds to the delivering thread's Looper, so that thread
     * needs one.
     */
    @Subscribe
    public void onEvent(RefreshEvent2 refreshEvent2) {
        if (refreshEvent2.getType() != 0 || 1 != selectedTab) {
            return;
        }
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_img);
        operatingAnim.setInterpolator(new LinearInterpolator());
        binding.refreshIcon.startAnimation(operatingAnim);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                reloadData();
            }
        }, 300);
    }


    /**
     * Applies follow changes made elsewhere to every row with the same play id. Events whose
     * source is TAG are skipped because onFocusClick already updated the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttentionChangeEvent event) {
        if (!TAG.equals(event.getSource())) {
            for (int i = 0; i < matchList.size(); i++) {
                if (event.getPlayId().equals
                        (matchList.get(i).getPaly_id())) {
                    matchList.get(i).setIs_focus(event
                            .getFocus());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Replaces both filters and restarts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueSelectedEvent event) {
        dayLeagueIds = event.getLeagueIds();
        matchType = event.getMatchType();
        reloadData();
    }

    /**
     * Created in onViewCreated; the timer, sync and network callbacks use it, so they rely on the
     * view having been created.
     */
    LiveBasketballWithStickyHeaderAdapter adapter;
    private FullyLinearLayoutManager layoutManager;
    /**
     * True only while this listener has paused Glide, so going idle resumes requests only after
     * its own pause.
     */
    private boolean glidePaused;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setupPtrFrameLayout(binding.ptrFrameLayout);
        // Pull-to-refresh restarts from page 1; loadMatches stops the spinner on success or error.
        binding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reloadData();
            }

        });


        adapter = new LiveBasketballWithStickyHeaderAdapter();
        adapter.setDeleteListener((OnAdDeleteListener) this);
        adapter.setAttentionListener((OnFocusClickListener) this);
        adapter.setMatchClickListener(() -> trackEvent("match_basketball_all"));
        final StickyRecyclerHeadersDecoration titleStickItemDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(titleStickItemDecoration);
        layoutManager = new FullyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);


        // The decoration caches sticky headers; invalidating them on every full data change keeps
        // them in step with the rows. Only onChanged is overridden, so item-range notifications do
        // not invalidate them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                titleStickItemDecoration.invalidateHeaders();
            }
        });

        // Only doLoadMore acts, and it is ignored while a request is in flight; the flag is set
        // before the call so rapid scroll callbacks cannot stack requests.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                if (loadingMore) {
                    return;
                }
                loadingMore = true;
                loadMatches(false);

            }
        }, binding.recyclerView, adapter);


        // Tapping the empty view requests the current pageIndex again without resetting paging.
        binding.noDataView.setOnClickListener(view1 -> loadMatches(true));
        binding.refreshButton.setVisibility(View.GONE);

        // Same sequence as RefreshEvent2: spin the icon, then reload after 300 ms.
        binding.refreshButton.setOnClickListener(view12 -> {
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_img);
            operatingAnim.setInterpolator(new LinearInterpolator());
            binding.refreshIcon.startAnimation(operatingAnim);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    reloadData();
                }
            }, 300);
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING||newState==RecyclerView.SCROLL_STATE_SETTLING) {
                    glidePaused = true;
                    // Guarded because the fragment may be detached when a scroll state arrives.
                    if(getActivity()!=null) com.bumptech.glide.Glide.with(getActivity()).pauseRequests();
                } else if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    // Resumes only if this listener did the pausing, then clears the flag in
                    // either case.
                    if(glidePaused&&getActivity()!=null){

                        com.bumptech.glide.Glide.with(getActivity()).resumeRequests();
                    }
                    glidePaused = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Re-evaluates the refresh button only when the first or last visible position
                // changes. The button stays hidden only while the dates of both the first and last
                // visible matches equal matchDate, ignoring case.
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (lastFirstVisible != firstVisibleItem) {
                        LogUtil.logError("position:" + firstVisibleItem + "........" + lastVisibleItem);
                        lastFirstVisible = firstVisibleItem;

                        // The refresh button shows while matches of another day are visible
                        if (matchList.size() > 0) {
                            String matchDate1 = matchList.get(firstVisibleItem).getMatch_date();

                            String lastViewDate;
                            // A last position at or past the end of matchList is clamped to the
                            // last match; for example, with 30 matches and position 30 visible,
                            // index 29 is used.
                            if (lastVisibleItem >= matchList.size()) {
                                lastViewDate = matchList.get(matchList.size() - 1).getMatch_date();
                            } else {
                                lastViewDate = matchList.get(lastVisibleItem).getMatch_date();
                            }
                            if (matchDate.equalsIgnoreCase(matchDate1) && matchDate.equalsIgnoreCase(lastViewDate)) {
                                binding.refreshButton.setVisibility(View.GONE);
                            } else {
                                binding.refreshButton.setVisibility(View.VISIBLE);
                            }

                        } else {
                            binding.refreshButton.setVisibility(View.GONE);
                        }
                    }

                    // Repeats the same check when the last visible row changed; if both positions
                    // changed in one callback, it runs twice with the same result.
                    if (lastLastVisible != lastVisibleItem) {
                        lastLastVisible = lastVisibleItem;
                        if (matchList.size() > 0) {
                            String matchDate1 = matchList.get(firstVisibleItem).getMatch_date();

                            String lastViewDate;
                            if (lastVisibleItem >= matchList.size()) {
                                lastViewDate = matchList.get(matchList.size() - 1).getMatch_date();
                            } else {
                                lastViewDate = matchList.get(lastVisibleItem).getMatch_date();
                            }
                            if (matchDate.equalsIgnoreCase(matchDate1) && matchDate.equalsIgnoreCase(lastViewDate)) {
                                binding.refreshButton.setVisibility(View.GONE);
                            } else {
                                binding.refreshButton.setVisibility(View.VISIBLE);
                            }

                        } else {
                            binding.refreshButton.setVisibility(View.GONE);
                        }
                    }

                }


            }
        });
    }
}
