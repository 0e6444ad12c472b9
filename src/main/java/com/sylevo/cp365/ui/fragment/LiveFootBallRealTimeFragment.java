/*
 * Shows a paged list of football matches with sticky headers for one status taken from the
 * fragment arguments, and polls every 60 seconds to keep the scores current. onCreate reads the
 * status and marks the fragment ready. onViewCreated wires the adapter, pull-to-refresh and
 * load-more, then calls onLazyLoad. On its first visible run, onLazyLoad reads the day's league
 * filter, asks for the latest issue, loads page 1 and starts polling. The matches list holds the
 * same rows, in the same order, as the adapter. Score polling, focus taps and EventBus events all
 * edit those row objects in place and then notify the adapter.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.FootballLiveRealTimeBinding;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.event.FocusCountEvent;
import com.sylevo.cp365.event.IssueSelectedEvent;
import com.sylevo.cp365.event.MatchFocusEvent;
import com.sylevo.cp365.event.VisibilityEvent;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.SyncFootBallListData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.listener.OnAdDeleteListener;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.FloatParser;
import com.sylevo.cp365.util.PageIndex;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class LiveFootBallRealTimeFragment extends LazyLoadFragment implements OnAdDeleteListener, OnFocusClickListener {
    /**
     * Next page to request; loadMatches sets it to the requested page plus one after each
     * successful answer.
     */
    int page;
    /**
     * Set in onCreate; onLazyLoad refuses to load before it is true.
     */
    boolean ready;
    LiveFootballWithStickyHeaderAdapter adapter;
    FootballLiveRealTimeBinding binding;
    LoadMoreHelper loadMoreHelper;
    public static final String logTag = LiveFootBallRealTimeFragment.class.getSimpleName();
    /**
     * Rows in adapter order: a refresh clears both, each page is appended to both, and onAdDelete
     * rebuilds the adapter from this list, so an adapter position also indexes this list.
     */
    List<LiveFootballMatchData.DataBean> matches = new ArrayList<>();
    /**
     * The first load in onLazyLoad clears this, and nothing sets it back, so that load runs at
     * most once per instance.
     */
    boolean firstLoad = true;
    /**
     * Sent as the list request's status; when it is 0, the request also carries PageIndex.current
     * instead of "0".
     */
    int status;
    /**
     * Switched by VisibilityEvent; while false, polling ticks skip the score refresh.
     */
    private boolean autoRefresh = true;
    private String leagueId = "";
    /**
     * Sort type sent with every list request; an IssueSelectedEvent replaces it with its filter
     * type.
     */
    private String sortType = "2";

    /**
     * Set by loadLatestIssue and sent with each score refresh; stays null until that answer
     * arrives.
     */
    private String issue;

    /**
     * Joins the play ids of rows whose match status equals state, separated by commas. For rows
     * with statuses "1", "0", "1" and ids a, b, c, state "1" yields "a,c"; no match yields an
     * empty string.
     */
    private String idsByStatus(String state) {
        String ids = "";
        if (matches != null) {
            StringBuilder idsBuilder = new StringBuilder();
            for (int i = 0; i < matches.size(); i++) {
                LiveFootballMatchData.DataBean dataBean = matches.get(i);
                String status = dataBean.getMatch_status();
                String id = dataBean.getPaly_id();
                // Comparing from state keeps a row with a null status from throwing; state itself
                // must not be null.
                if (state.equals(status)) {
                    idsBuilder.append(id).append(",");
                }
            }

            ids = idsBuilder.toString();
            // Drops the trailing comma; the length check keeps substring from getting -1 when
            // nothing matched.
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }

        return ids;
    }

    private void startPolling() {
        // The first tick comes after 60 seconds, then one every 60. Ticks arrive on the main
        // thread, so refreshScores may touch matches and the adapter directly.
        Observable.interval(60, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A tick that comes while the list is hidden or paused is dropped rather
                        // than queued; the timer itself keeps running.
                        if (visibleToUser && autoRefresh) {
                            refreshScores();
                        }
                    }
                });
    }

    private void loadLatestIssue() {
        // On code "0000" with a non-empty list, the last entry's issue is kept; errors are ignored
        // and leave the previous issue in place.
        appClient.fetchLatestIssue(this, "2", data -> {
            if ("0000".equals(data.getCode()) && data.getData() != null && !data.getData().isEmpty()) {
                issue = data.getData().get(data.getData().size() - 1).getIssue();
            }
        }, error -> {
        });
    }//获取最新日期


    private void refreshScores() {

        // Only rows with status "1" or "0" are asked about; rows with any other status are not
        // polled.
        final String runningIds = idsByStatus("1");
        final String notStartIds = idsByStatus("0");

        String userId = getSyncUserId();
        // Without a synced user id, a fixed id is sent in its place.
        if (TextUtils.isEmpty(userId)) {
            userId = "434861";
        }

        // No request is made when neither list has ids, for example when every row has another
        // status.
        if (!TextUtils.isEmpty(runningIds) || !TextUtils.isEmpty(notStartIds)) {
            appClient.fetchScores(userId, runningIds, notStartIds, "all", issue, "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        if ((data != null) && (data.getOldList() != null) && (data.getOldList().size() > 0)) {
                            LogUtil.logError("has new data");
                            List<SyncFootBallListData.OldListBean> list = data.getOldList();
                            // Each row is paired with answer items by matching its play id against
                            // the match id, ignoring case. The item's start value becomes
                            // match_status, so a row that moves from "0" to "1" is sent among the
                            // running ids on the next tick.
                            for (int i = 0, listSize = matches.size(); i < listSize; i++) {
                                for (int j = 0, size = list.size(); j < size; j++) {
                                    // Rows without a play id are skipped, which also keeps
                                    // equalsIgnoreCase from being called on null.
                                    if (!TextUtils.isEmpty(matches.get(i).getPaly_id()))
                                        if (matches.get(i).getPaly_id().equalsIgnoreCase(list.get(j).getMatchId())) {
                                            matches.get(i).setHome_score(list.get(j).getScoreHost());
                                            matches.get(i).setGuest_score(list.get(j).getAwayHost());
                                            matches.get(i).setMatch_status(list.get(j).getStart());
                                            matches.get(i).setMatch_status_str(list.get(j).getStatus());
                                            adapter.notifyDataSetChanged();
                                        }
                                }
                            }
                        }
                    }, new ErrorConsumer(getActivity()));
        }
    }//更新足球比分

    @Override
    public void onAdDelete(int position) {
        // Resets the shared page index that list requests for status 0 send.
        PageIndex.current = 0;
        // Removing from matches first and then re-adding the whole list keeps adapter positions
        // equal to list indexes.
        matches.remove(position);
        adapter.clearData();
        adapter.addData(matches);
    }

    /**
     * isFocus "0" follows the match and "1" unfollows it; any other value only shows an error
     * toast. position indexes matches at tap time; the answer updates the match taken then.
     */
    @Override
    public void onFocusClick(String isFocus, int position) {
        // The user id comes from the app's current account at the moment of the tap.
        String userId = CaiboApp.getInstance().getAccount().userId;
        final LiveFootballMatchData.DataBean match = matches.get(position);
        switch (isFocus) {
            case "0":
                // The follow request carries "1" plus the match's time and league id; the unfollow
                // below sends only the play id and "1".
                appClient.focusMatch(userId, match.getPaly_id(), "1",
                        match.getMatch_time(), match.getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(status -> {
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("关注成功");
                                match.setIs_focus("1");
                                adapter.notifyItemChanged(position);
                                // Follow posts a count change of 1 and unfollow posts -1, both
                                // with -1 as the second value. The MatchFocusEvent is tagged with
                                // logTag, so this fragment's own handler skips it while other
                                // subscribers update their copies.
                                EventBus.getDefault().post(new FocusCountEvent(1, -1));
                                EventBus.getDefault().post(new MatchFocusEvent(match.getIs_focus(), match.getPaly_id(), logTag));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ErrorConsumer());

                break;
            case "1":

                appClient.cancelFocus(userId, match.getPaly_id(), "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                match.setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FocusCountEvent(-1, -1));
                                EventBus.getDefault().post(new MatchFocusEvent(match.getIs_focus(), match.getPaly_id(), logTag));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ErrorConsumer());
                break;
            default:
                showToast("该比赛异常");
                break;
        }
    }

    public void loadMatches(final boolean refresh) {
        // A refresh always asks for page 1; a load-more asks for the stored page.
        final int requestPage = refresh ? 1 : page;
        // Requests 20 rows per page; the page-index argument is PageIndex.current only when status
        // is 0, and "0" otherwise.
        appClient.fetchMatchList(this, String.valueOf(status), "", status == 0 ? String.valueOf(PageIndex.current) : "0", leagueId, getQueryParam(), sortType, requestPage, 20, 0, new DataCallback<LiveFootballMatchData>() {
            @Override
            public void onSuccess(@NonNull LiveFootballMatchData data) {
                // Ends the pull animation on every success, including answers to load-more
                // requests.
                binding.ptrFrameLayout.refreshComplete();
                binding.llLoading.setVisibility(View.GONE);
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    // Only a refresh clears old rows, so a load-more appends. The empty text is
                    // set only on refresh, depending on whether page 1 came back empty.
                    if (refresh) {
                        matches.clear();
                        adapter.clearData();

                        if (data.getData().size() <= 0) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyText.setVisibility(View.GONE);
                        }
                    }
                    // The answer's count is parsed with 0 as the fallback and posted as the second
                    // FocusCountEvent value, with 0 as the first.
                    EventBus.getDefault().post(new FocusCountEvent(0, FloatParser.parse(data.getCount(), 0)));
                    // Example: a refresh requests page 1 and sets page to 2, so the next load-more
                    // requests 2 and sets page to 3.
                    page = requestPage + 1;
                    matches.addAll(data.getData());
                    adapter.addData(data.getData());
                    // A short page ends paging: 13 rows means there is no more data, while exactly
                    // 20 allows another request.
                    loadMoreHelper.setNoMoreData(data.getData().size() < 20);
                } else {
                    // A non-"0000" answer shows the empty text without clearing rows already
                    // shown.
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }, error -> {
            binding.llLoading.setVisibility(View.GONE);
            // On failure, a load-more shows its retry state, while a refresh just ends the pull.
            if (!refresh) {
                loadMoreHelper.showLoadMoreError();
            } else {
                binding.ptrFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // Needs onCreate to have run, the user to be seeing the page, and no earlier load.
        if (ready && visibleToUser && firstLoad) {
            firstLoad = false;
            binding.llLoading.setVisibility(View.VISIBLE);

            String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
            // The stored league filter is read only when the stored date already equals today. On
            // the day's first run the date is saved and leagueId keeps its current value. The date
            // key uses yyyyMMdd, while the filter's day key uses yyyy-MM-dd.
            if (!currentDate.equals(PreferenceUtil.get(getActivity(), "key_matchsortdate", ""))) {
                PreferenceUtil.put(getActivity(), "key_matchsortdate", currentDate);
            } else {
                // The saved filter is a JSON object of league ids by day; today's entry applies.
                try {
                    leagueId = new JSONObject(PreferenceUtil.getString(getActivity(), "key_footballeagueid_day", "")).optString(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (JSONException e) {
                    // Stored text that is not valid JSON resets the filter.
                    leagueId = "";
                }
            }
            // The issue and list requests go out together; the first score poll comes 60 seconds
            // later.
            loadLatestIssue();
            loadMatches(true);
            startPolling();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status defaults to 5 when it is absent from the arguments; getArguments must not be null
        // here.
        status = getArguments().getInt("status", 5);
        // Marks the fragment ready for onLazyLoad, which may load only after this point.
        ready = true;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_live_real_time, container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(VisibilityEvent event) {
        // LiveFragment posts true from lazyLoad and false from onUserInvisible, so polling pauses
        // while that parent is hidden.
        autoRefresh = event.isVisible();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(MatchFocusEvent event) {
        // Events from this class are skipped because onFocusClick already updated the row. Events
        // from elsewhere set the focus flag on every row with the same play id.
        if (!logTag.equals(event.getSource())) {
            for (int i = 0; i < matches.size(); i++) {
                if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                    matches.get(i).setIs_focus(event.getIsFocus());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The filter screen has stored the choice under its day. The list then reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IssueSelectedEvent event) {
        // Both filters are replaced before the reload starts.
        leagueId = event.getLeagueIds();
        sortType = event.getFilterType();
        loadMatches(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPullToRefresh(binding.ptrFrameLayout);
        // Pulling down reloads from page 1.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }
        });


        adapter = new LiveFootballWithStickyHeaderAdapter(getActivity());
        adapter.setFocusListener(this);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecor);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        // notifyDataSetChanged reaches onChanged, which makes the sticky headers recompute after
        // refreshes, score updates and focus updates.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        // Scrolling to the end loads the next page; the helper's refresh starts again from page 1.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMatches(false);
            }

            @Override
            public void doRefresh() {
                loadMatches(true);
            }
        }, binding.recyclerView, adapter);


        // Tapping the empty text retries from page 1.
        binding.emptyText.setOnClickListener(v -> loadMatches(true));
        // Rows kept in the fragment from before a view rebuild are put back into the new adapter.
        adapter.addData(matches);
        // Called only after the views exist, because onLazyLoad uses binding.
        onLazyLoad();
    }
}
