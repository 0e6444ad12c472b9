/*
 * Shows a paged, pull-to-refresh list of football matches for one tab and keeps its scores
 * current. The tab's status argument, read in onCreate, picks the issue selector: status 1 gets a
 * horizontal day strip, and statuses 3 to 6 get a wheel picker. Once an issue is chosen,
 * loadMatches fetches pages of 50 into matchList and the adapter together, so list indexes and
 * adapter positions line up. A lifecycle-bound timer either merges live scores into matchList or
 * switches to the new day's issue and reloads. EventBus events keep focus flags, filters and
 * visibility in step with other screens.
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
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.FootballLiveAllBinding;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.caibodata.SyncFootBallListData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.FocusCountEvent;
import com.sylevo.cp365.event.IssueChangedEvent;
import com.sylevo.cp365.event.IssueSelectedEvent;
import com.sylevo.cp365.event.MatchFocusEvent;
import com.sylevo.cp365.event.RefreshEvent2;
import com.sylevo.cp365.event.VisibilityEvent;
import com.sylevo.cp365.listener.OnAdDeleteListener;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.listener.OnIssueDateChooseListener;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.GlobalParams;
import com.windo.common.util.StringUtil;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as its adapter's focus and ad-delete listener, so row callbacks come back here with a
 * position that indexes matchList.
 */
public class LiveFootBallAllFragment extends AbstractBallFragment implements OnAdDeleteListener, OnFocusClickListener {

    public static final String TAG = LiveFootBallAllFragment.class.getSimpleName();
    /**
     * Created in onCreateView, so every method that touches views needs onCreateView to have run
     * first.
     */
    FootballLiveAllBinding binding;
    LiveFootballWithStickyHeaderAdapter adapter;
    LoadMoreHelper loadMoreWrapper;
    private FullyLinearLayoutManager layoutManager;
    /**
     * Issue sent with every match request and compared with each row's match date while scrolling;
     * it stays empty until an issue list arrives.
     */
    private String selectedIssue = "";
    private OptionsPickerView optionsPicker;
    /**
     * Next page for load-more. loadMatches sets it to requestPage + 1 only when a full page of 50
     * comes back.
     */
    private int page = 1;
    private int startPage = 1;
    /**
     * League filter for the selected issue, read from a JSON preference keyed by issue, or set by
     * IssueSelectedEvent. An empty string means no filter.
     */
    private String dayLeagueIds = "";
    /**
     * Stays "2" for the status 1 tab unless an IssueSelectedEvent replaces it. For other tabs
     * onCreate sets it to the status number as text.
     */
    private String filterType = "2";
    /**
     * Holds the same rows as the adapter, in the same order, so it must be changed together with
     * the adapter.
     */
    List<LiveFootballMatchData.DataBean> matchList = new ArrayList<>();
    /**
     * Sent to the server with every page request; resetAndReload sets it back to 0.
     */
    private int offset = 0;
    private boolean isLoadingMore = false;
    private boolean isFirstLoad = true;
    private boolean isRefreshing = false;
    /**
     * Tab kind taken from the fragment arguments: 1 is the day-strip tab, 3 to 6 use the picker,
     * and 0 is the only one that sends the ad flag.
     */
    int status;
    private boolean isScrolling;
    /**
     * Last first and last visible row seen by the scroll listener, so the date check runs only
     * when one of them changes.
     */
    private int lastFirstVisible = -1;
    private int lastLastVisible = -1;
    /**
     * Day issues for status 1, filled once and reversed before they go to the day strip.
     */
    List<LiveIssueData.DataBean> issueList = new ArrayList<>();
    /**
     * Updated by VisibilityEvent. The periodic refresh does nothing while it is false.
     */
    private boolean isVisibleToUser = true;


    /**
     * Joins the play ids of rows whose status occurs in the given string, separated by commas. A
     * row's status matches when it is a substring of the argument, so "01" picks rows with "0" or
     * "1". For rows (a,"0"), (b,"2"), (c,"1") it returns "a,c". Rows with an empty status are
     * skipped, and it returns "" when nothing matches.
     */
    private String getMatchIdsByStatus(String status) {
        String matchIds = "";
        if (null != matchList) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < matchList.size(); i++) {
                LiveFootballMatchData.DataBean bean = matchList.get(i);
                String match_status = bean.getMatch_status();
                String paly_id = bean.getPaly_id();
                if (!TextUtils.isEmpty(match_status)) {
                    if (status.contains(match_status)) {
                        builder.append(paly_id);
                        builder.append(",");
                    }
                }
            }
            matchIds = builder.toString();
            // Drops the trailing comma the loop leaves after the last id.
            if (matchIds.length() > 0) {
                matchIds = matchIds.substring(0, matchIds.length() - 1);
            }
        }
        return matchIds;
    }


    /**
     * Stores status in the arguments so onCreate can read it back, including after the system
     * recreates the fragment.
     */
    public static LiveFootBallAllFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveFootBallAllFragment fragment = new LiveFootBallAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns paging state to the first page before reloading, so a new issue or filter replaces
     * the list instead of being appended.
     */
    private void resetAndReload() {
        isLoadingMore = false;
        offset = 0;
        startPage = 1;
        page = 1;
        isFirstLoad = true;
        isRefreshing = true;
        loadMatches(true);
    }


    /**
     * Fetches the issue list that fits this tab and loads matches for the issue flagged as today's
     * ("1" in isDay). Tabs other than 1 and 3 to 6 load nothing here.
     */
    private void initIssueSelector() {
        if (status == 1) {
            binding.idHorizontalScrollView.setVisibility(View.VISIBLE);
            // The "3" passed for the day list is fixed, whatever the tab's status.
            appClient.getDayIssueList(this, "3", data -> {
                if ("0000".equals(data.getCode())) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        if ("1".equals(data.getData().get(i).getIsDay())) {
                            selectedIssue = data.getData().get(i).getIssue();
                            // Tells other screens which issue is now shown.
                            EventBus.getDefault().post(new IssueChangedEvent(selectedIssue));
                            try {
                                String dayLeagueId = PreferenceUtil.getString(getActivity(), "key_footballeagueid_day", "");
                                JSONObject json = new JSONObject(dayLeagueId);
                                // If the JSON has no entry for this issue, opt returns null and
                                // toString throws; the catch below then clears the filter. The
                                // same happens if the preference is not valid JSON.
                                dayLeagueIds = json.opt(selectedIssue).toString();

                            } catch (Exception e) {
                                dayLeagueIds = "";
                            }

                            loadMatches(true);
                            // Stops at the first issue flagged as today, so only one load starts.
                            break;
                        }

                    }
                    issueList.addAll(data.getData());
                    // Reverses the server order before the strip shows it.
                    Collections.reverse(issueList);
                    binding.issueDate.setIssueList(issueList, "3", true);
                    binding.issueDate.setOnIssueDateChooseListener(new OnIssueDateChooseListener() {
                        @Override
                        public void onIssueDateChoose(String issue) {
                            selectedIssue = issue;
                            EventBus.getDefault().post(new IssueChangedEvent(selectedIssue));
                            binding.llLoading.setVisibility(View.VISIBLE);
                            try {
                                String dayLeagueId = PreferenceUtil.getString(getActivity(), "key_footballeagueid_day", "");
                                JSONObject json = new JSONObject(dayLeagueId);
                                dayLeagueIds = json.opt(selectedIssue).toString();

                            } catch (Exception e) {
                                dayLeagueIds = "";
                            }
                            loadMatches(true);
                        }
                    });
                }
            }, throwable -> {
                // On a network failure it hides the spinner and shows the refresh button so the
                // user can retry.
                binding.llLoading.setVisibility(View.GONE);
                binding.refreshAll.setVisibility(View.VISIBLE);
            });


        } else if (status == 3 || status == 4 || status == 5 || status == 6) {
            // Tabs 3 to 6 show a date text that opens a wheel picker with every issue returned.
            binding.selectDate.setVisibility(View.VISIBLE);
            appClient.getIssueList(this, String.valueOf(status), data -> {
                if ("0000".equals(data.getCode())) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        // There is no break here, so every issue flagged as today starts its own
                        // load, and the loop still collects all issues for the picker.
                        if ("1".equals(data.getData().get(i).getIsDay())) {
                            selectedIssue = data.getData().get(i).getIssue();
                            binding.selectDateTv.setText(selectedIssue);
                            try {
                                String dayLeagueId = PreferenceUtil.getString(getActivity(), "key_footballeagueid_day", "");
                                JSONObject json = new JSONObject(dayLeagueId);
                                dayLeagueIds = json.opt(selectedIssue).toString();

                            } catch (Exception e) {
                                dayLeagueIds = "";
                            }
                            loadMatches(true);
                        }
                        // Every issue goes into the picker list, flagged or not.
                        list.add(data.getData().get(i).getIssue());

                    }
                    showIssuePicker(list);
                }
            }, throwable -> {
                binding.llLoading.setVisibility(View.GONE);
                binding.refreshAll.setVisibility(View.VISIBLE);
            });

            // The picker exists only after the issue list arrives, so taps before then do nothing.
            binding.selectDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionsPicker != null) {
                        optionsPicker.show();
                    }

                }
            });

        }
    }

    /**
     * Builds a dialog wheel picker over the issue strings. Picking a value different from the one
     * shown sets selectedIssue and reloads from page 1. The league filter is left as it is.
     */
    private void showIssuePicker(List<String> list) {


        optionsPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the issue already shown changes nothing and sends no request.
                if (!binding.selectDateTv.getText().toString().equals(list.get(options1))) {
                    binding.selectDateTv.setText(list.get(options1));
                    selectedIssue = list.get(options1);
                    binding.llLoading.setVisibility(View.VISIBLE);
                    loadMatches(true);
                }

            }
        }).setLayoutRes(R.layout.sel_money_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final WheelView wv_money = v.findViewById(R.id.options1);
                wv_money.setTextSize(20);
                final TextView tvSubmit = v.findViewById(R.id.btn_ok);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the wheel's current choice to the select listener
                        // above; after that the dialog is closed.
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });

            }
        }).isDialog(true).setTitleBgColor(-1).setBgColor(-1).build();

        // The picker has one column, so only options1 is used on selection.
        optionsPicker.setPicker(list);
    }


    /**
     * Ticks on a fixed period read from the "key_football_list" preference, 60 seconds by default,
     * with the first tick after one period. bindToLifecycle ends the timer with the fragment. Each
     * tick does work only when appState is 0 and the tab is visible.
     */
    private void startPeriodicRefresh() {
        Observable.interval(PreferenceUtil.getInt(getActivity(), "key_football_list", 60), PreferenceUtil.getInt(getActivity(), "key_football_list", 60), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Consumer<Long>) tick -> {
                    if (appState == 0 && isVisibleToUser) {
                        // Same day as the last refresh: only scores are merged. A new day: the
                        // day's issue is fetched again and the list is rebuilt.
                        if (getCurrentDate().equalsIgnoreCase(lastRefreshDate)) {
                            syncMatchScores();
                        } else {
                            switchIssueAndReload();
                        }
                    }
                });
    }


    /**
     * Fetches the issue list again after the date changes, makes today's issue current and reloads
     * from page 1. lastRefreshDate moves only when a flagged issue is found, so the next tick
     * tries again if none is. Errors are ignored, and the next tick tries again.
     */
    private void switchIssueAndReload() {
        if (status == 1) {
            binding.idHorizontalScrollView.setVisibility(View.VISIBLE);
            appClient.getDayIssueList(this, "3", new Consumer<LiveIssueData>() {
                @Override
                public void accept(@NonNull LiveIssueData data) throws Exception {
                    if ("0000".equals(data.getCode())) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            if ("1".equals(data.getData().get(i).getIsDay())) {
                                lastRefreshDate = getCurrentDate();
                                selectedIssue = data.getData().get(i).getIssue();

                                // Resets paging before the load, so the new day's matches replace
                                // the old ones.
                                resetAndReload();
                                EventBus.getDefault().post(new IssueChangedEvent(selectedIssue));


                                break;
                            }
                        }
                    }

                }
            }, throwable -> {

            });
        } else if (status == 3 || status == 4 || status == 5 || status == 6) {
            binding.selectDate.setVisibility(View.VISIBLE);
            appClient.getIssueList(this, String.valueOf(status), data -> {
                if ("0000".equals(data.getCode())) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        if ("1".equals(data.getData().get(i).getIsDay())) {
                            lastRefreshDate = getCurrentDate();
                            selectedIssue = data.getData().get(i).getIssue();
                            binding.selectDateTv.setText(selectedIssue);
                            // There is no break, so each flagged issue resets and reloads. The
                            // picker is also rebuilt from the fresh list.
                            resetAndReload();
                        }
                        list.add(data.getData().get(i).getIssue());
                    }
                    showIssuePicker(list);
                }
            }, throwable -> {

            });
        }

    }


    /**
     * Merges live updates for rows whose status is "0" or "1" into matchList, matched on play id,
     * without reloading the list. When no row has those statuses, no request is sent.
     */
    private void syncMatchScores() {
        String matchIds = getMatchIdsByStatus("01");
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "434861";
        }
        if (!TextUtils.isEmpty(matchIds) || !TextUtils.isEmpty("")) {
            appClient.syncFootballList(userId, matchIds, "", "all", selectedIssue, "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // Rows change only when the response has a non-empty oldList; otherwise
                        // the list is not redrawn.
                        if (data != null && data.getOldList() != null && data.getOldList().size() > 0) {
                            LogUtil.logError("has new data");
                            List<SyncFootBallListData.OldListBean> oldList = data.getOldList();
                            int size = matchList.size();
                            // Compares every row with every update (rows × updates). Rows with an
                            // empty play id are skipped.
                            for (int i = 0; i < size; i++) {
                                int sizeNew = oldList.size();
                                for (int j = 0; j < sizeNew; j++) {
                                    if (!TextUtils.isEmpty(matchList.get(i).getPaly_id())) {
                                        if (matchList.get(i).getPaly_id().equalsIgnoreCase(oldList.get(j).getMatchId())) {
                                            matchList.get(i).setHome_score(oldList.get(j).getScoreHost());
                                            matchList.get(i).setGuest_score(oldList.get(j).getAwayHost());
                                            // The update's start field becomes the row's status
                                            // code, which later decides whether the row is picked
                                            // for the next sync.
                                            matchList.get(i).setMatch_status(oldList.get(j).getStart());
                                            matchList.get(i).setMatch_status_str(oldList.get(j).getStatus());
                                            matchList.get(i).setHome_score_all(oldList.get(j).getHome_score_all());
                                            matchList.get(i).setGuest_score_all(oldList.get(j).getGuest_score_all());

                                            // Replaces the raw status text. Numeric text, such as
                                            // elapsed minutes, gets a fixed prefix, two
                                            // one-character codes map to fixed labels, and any
                                            // other text stays raw.
                                            if (oldList.get(j) != null && !TextUtils.isEmpty(oldList.get(j).getStatus())) {
                                                if (StringUtil.isNumber(oldList.get(j).getStatus())) {
                                                    matchList.get(i).setMatch_status_str("进行中 " + oldList.get(j).getStatus());
                                                } else if ("未".equalsIgnoreCase(oldList.get(j).getStatus())) {
                                                    matchList.get(i).setMatch_status_str("未开赛");
                                                } else if ("完".equalsIgnoreCase(oldList.get(j).getStatus())) {
                                                    matchList.get(i).setMatch_status_str("已完场");
                                                }

                                            }


                                        }
                                    }

                                }
                            }
                            // One full redraw after all rows are merged.
                            adapter.notifyDataSetChanged();
                        }
                    }, new ErrorConsumer(getActivity()));
        }
    }


    /**
     * Clears the global ad flag, which loadMatches sends only for status 0, so later loads on that
     * tab are told the ad was removed. The row is then removed and the adapter is refilled from
     * matchList.
     */
    @Override
    public void onAdDelete(int pos) {
        GlobalParams.adFlag = 0;
        matchList.remove(pos);
        adapter.clearData();
        adapter.addData(matchList);

    }

    /**
     * A focus value of "0" follows the match and "1" unfollows it; any other value does nothing.
     * pos indexes matchList. The account's user id is read here, so a current account is needed.
     */
    @Override
    public void onFocusClick(String focus, int pos) {
        final String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        final LiveFootballMatchData.DataBean match = matchList.get(pos);
        switch (focus) {
            case "0":
                appClient.addFocusMatch(userId, match.getPaly_id(), "1", match.getMatch_time(), match.getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(status -> {
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("关注成功");
                                match.setIs_focus("1");
                                adapter.notifyDataSetChanged();
                                // On success the row's flag is flipped and a count change of +1 is
                                // posted, with -1 when unfollowing. MatchFocusEvent is tagged with
                                // TAG so this fragment's own handler skips it.
                                EventBus.getDefault().post(new FocusCountEvent(1, -1));
                                EventBus.getDefault().post(new MatchFocusEvent(match.getIs_focus(), match.getPaly_id(), TAG));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ErrorConsumer());//添加关注
                break;
            case "1":
                appClient.cancelFocusMatch(userId, match.getPaly_id(), "1").subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                match.setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FocusCountEvent(-1, -1));
                                EventBus.getDefault().post(new MatchFocusEvent(match.getIs_focus(), match.getPaly_id(), TAG));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ErrorConsumer());//取消关注
                break;
            default:
                break;
        }
    }


    /**
     * Requests one page of 50 for selectedIssue. A refresh asks for page 1 and replaces matchList
     * and the adapter data; otherwise it asks for the stored page and appends to both. The ad flag
     * is sent only on the status 0 tab, and "0" is sent elsewhere.
     */
    public void loadMatches(final boolean isRefresh) {

        final int requestPage = isRefresh ? 1 : page;
        binding.emptyText.setVisibility(View.GONE);
        appClient.getLiveFootballMatches(this, String.valueOf(1), selectedIssue, status == 0 ? String.valueOf(GlobalParams.adFlag) : "0", dayLeagueIds, getUserName(), filterType, requestPage, 50, offset, new DataCallback<LiveFootballMatchData>() {
            @Override
            public void onSuccess(@NonNull LiveFootballMatchData data) {
                binding.ptrFrameLayout.refreshComplete();
                binding.llLoading.setVisibility(View.GONE);
                if (1 == status) {
                }
                // A response with another code or with no data stops here and leaves the list as
                // it was.
                if (!"0000".equals(data.getCode()) || null == data.getData()) {
                    binding.ptrFrameLayout.refreshComplete();
                    return;
                }
                if (isRefresh) {
                    isRefreshing = false;
                    matchList.clear();
                    adapter.clearData();
                    // The empty text shows only when a refresh returns no rows; an empty later
                    // page adds nothing.
                    if (data.getData().size() == 0) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }

                // The response decides whether the adapter shows the focus control.
                adapter.setShowAttention("1".equals(data.getIs_focus()));
                matchList.addAll(data.getData());
                adapter.addData(data.getData());
                // requestPage is 1 only on the first page. Later pages are appended without
                // scrolling.
                if (1 == requestPage && !matchList.isEmpty()) {
                    //获取当前页第一个状态为0或1的场次
                    int size = matchList.size();
                    // Falls back to row 0 when no row has status "0" or "1".
                    int k = 0;
                    for (int i = 0; i < size; i++) {
                        String match_status = matchList.get(i).getMatch_status();
                        if (!TextUtils.isEmpty(match_status)) {
                            if (("01").contains(match_status)) {
                                k = i;
                                break;
                            }
                        }
                    }
                    // For example, if the first live or pending row is at index 5 with status "0",
                    // the list scrolls to 3. If it is at index 1, it scrolls to 0.
                    if ("0".equals(matchList.get(k).getMatch_status())) {//该场次状态为0时向前推两位
                        if (k > 1) {
                            k = k - 2;
                        } else {
                            k = 0;
                        }
                    }

                    binding.recyclerView.scrollToPosition(k);
                    // Also scrolls through the layout manager with zero offset, so the target row
                    // sits at the top.
                    layoutManager.scrollToPositionWithOffset(k, DisplayUtil.dpToPx(0));
                }
                // Any page shorter than 50 is taken as the last one, so load-more stops. A full
                // page moves page forward by one.
                if (data.getData().size() < 50) {
                    loadMoreWrapper.setNoMoreData(true);
                } else {
                    page = requestPage + 1;
                    loadMoreWrapper.setNoMoreData(false);
                }
            }
        }, throwable -> {
            // On a failure the spinner hides and the refresh button shows. The list and page stay
            // as they were.
            binding.llLoading.setVisibility(View.GONE);
            binding.refreshAll.setVisibility(View.VISIBLE);
            binding.ptrFrameLayout.refreshComplete();

        });
    }


    @Override
    protected void onLazyLoad() {
        // Returns early when the view is not ready or the tab is not visible; otherwise it also
        // does nothing, since loading starts in onActivityCreated.
        if (!isViewInitialized || !isUserVisible) {
            return;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // Runs after onViewCreated, so the adapter, layout manager and load-more helper already
        // exist when the first load comes back.
        super.onActivityCreated(savedInstanceState);
        binding.llLoading.setVisibility(View.VISIBLE);

        // Saves today's date as yyyyMMdd under "key_matchsortdate", writing only when the date has
        // changed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        Date now = new Date(System.currentTimeMillis());
        String date = sdf.format(now);
        String oldDate = PreferenceUtil.getString(getActivity(), "key_matchsortdate", "");
        if (!date.equals(oldDate)) {
            PreferenceUtil.putString(getActivity(), "key_matchsortdate", date);
        }

        // Starts the first load, through the issue fetch, then starts the timer that keeps the
        // list current.
        initIssueSelector();
        startPeriodicRefresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // When the argument is missing the status is 5, which counts as a picker tab.
        status = getArguments().getInt("status", 5);

        if (status != 1) {

            // Tabs other than 1 send their status as the filter type, so the status 1 tab alone
            // keeps the default "2".
            filterType = String.valueOf(status);

        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_live_all, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(VisibilityEvent rEvent) {
        // Only read by the periodic refresh; a hidden tab skips its ticks.
        isVisibleToUser = rEvent.isVisible();
        LogUtil.logError("visiable is :" + isVisibleToUser);
    }

    /**
     * Copies a focus change made elsewhere onto every row with the same play id. Events this
     * fragment posted carry TAG and are ignored.
     */
    @Subscribe
    public void onEvent(MatchFocusEvent rEvent) {
        if (!TAG.equals(rEvent.getSource())) {
            for (int i = 0; i < matchList.size(); i++) {
                if (rEvent.getPlayId().equals(matchList.get(i).getPaly_id())) {
                    matchList.get(i).setIs_focus(rEvent.getIsFocus());
                    // The adapter is redrawn once for each matching row.
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Type 0 refreshes only when appState is 0. The arrow starts spinning and the full
     * reset-and-reload follows 300 ms later.
     */
    @Subscribe
    public void onEvent(RefreshEvent2 rEvent) {
        if (rEvent.getType() == 0) {
            if (appState == 0) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_img);
                anim.setInterpolator(new LinearInterpolator());
                binding.refreshAllArrow.startAnimation(anim);
                new Handler().postDelayed(() -> resetAndReload(), 300);
            }


        }


    }

    /**
     * Applies the league and filter choice from the day screen, only on the status 1 tab, and
     * reloads from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IssueSelectedEvent rEvent) {
        if (status == 1) {
            dayLeagueIds = rEvent.getLeagueIds();
            filterType = rEvent.getFilterType();
            resetAndReload();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets up the pull-to-refresh header with its three text states.
        initPtrHeader(binding.ptrFrameLayout, "下拉即可刷新", "松开即可刷新", "正在刷新");

        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh asks for page 1 through the isRefresh flag but does not reset
                // offset or the load-more page.
                loadMatches(true);
            }
        });

        adapter = new LiveFootballWithStickyHeaderAdapter(getActivity());
        // Row callbacks for focus and ad removal come back to onFocusClick and onAdDelete.
        adapter.setFocusListener((OnFocusClickListener) this);
        adapter.setAdListener((OnAdDeleteListener) this);
        adapter.setAdListener(() -> logEvent("match_football_all"));
        adapter.setShowHeader(false);
        // Stored in a field because loadMatches and the scroll listener use it to position and
        // read visible rows.
        layoutManager = new FullyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
            }
        });
        // Wraps the list with load-more; reaching the end asks loadMatches for the stored page.
        loadMoreWrapper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                isLoadingMore = false;

                loadMatches(false);
            }

            @Override
            public void doRefresh() {

            }
        }, binding.recyclerView, adapter);


        // Tapping the empty text reloads page 1 without a full reset.
        binding.emptyText.setOnClickListener(v -> loadMatches(true));

        // The refresh button spins its arrow and runs a full reset-and-reload after 300 ms.
        binding.refreshAll.setOnClickListener(v -> {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_img);
            anim.setInterpolator(new LinearInterpolator());
            binding.refreshAllArrow.startAnimation(anim);

            new Handler().postDelayed(() -> resetAndReload(), 300);
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests pause while the list is dragged or settling, and resume on
                // idle only if a scroll was seen.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        if (getActivity() != null) {
                            Glide.with(getActivity()).pauseRequests();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (isScrolling && getActivity() != null) {
                            Glide.with(getActivity()).resumeRequests();
                        }
                        isScrolling = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // When the first or last visible row changes, it checks whether the rows at
                    // either end belong to selectedIssue.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastFirstVisible != position) {
                        LogUtil.logError("position:"+position+"........"+lastVisibleItemPosition);
                        lastFirstVisible = position;
                        if (matchList.size() > 0) {
                            // The last index is clamped to the final row when it points past
                            // matchList. If either end row's match date differs from
                            // selectedIssue, the refresh button appears.
                            if (!selectedIssue.equalsIgnoreCase(matchList.get(position).getMatch_date()) || (
                                    !selectedIssue.equalsIgnoreCase(lastVisibleItemPosition >= matchList.size() ? matchList.get(matchList.size() - 1).getMatch_date() : matchList.get(lastVisibleItemPosition).getMatch_date()))) {
                                binding.refreshAll.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if (lastLastVisible != lastVisibleItemPosition) {

                        // Repeats the same date check when only the last visible row changed.
                        lastLastVisible = lastVisibleItemPosition;
                        if (matchList.size() > 0) {
                            if (!selectedIssue.equalsIgnoreCase(matchList.get(position).getMatch_date()) || (
                                    !selectedIssue.equalsIgnoreCase(lastVisibleItemPosition >= matchList.size() ? matchList.get(matchList.size() - 1).getMatch_date() : matchList.get(lastVisibleItemPosition).getMatch_date()))) {
                                binding.refreshAll.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
            }
        });
    }
}
