/*
 * Lists football matches for one issue date, either finished matches (type "1") or upcoming
 * fixtures (type "2"), with paging, pull-to-refresh, a date picker, league filtering and
 * follow/unfollow per match. onCreate reads the types from the intent, wires the adapter, refresh
 * handler and LoadMoreHelper, then calls loadIssues. That picks the starting issue, looks up its
 * stored league ids and triggers loadMatches(true). Later reloads come from the date picker, the
 * issue strip, the empty view, pull-to-refresh, paging and IssueSelectedEvent, and each first
 * updates issue, leagueIds or subType. matches and the adapter's data are kept in step so a tapped
 * position indexes both.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.ActivityFullTimeBinder;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.event.FocusCountEvent;
import com.sylevo.cp365.event.IssueSelectedEvent;
import com.sylevo.cp365.event.MatchFocusEvent;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.listener.OnIssueDateChooseListener;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.util.DateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FootBallFullTimeActivity extends BaseActivity implements OnFocusClickListener, OnIssueDateChooseListener {
    public static final String TAG = FootBallFullTimeActivity.class.getSimpleName();
    ActivityFullTimeBinder binding;
    /**
     * Date string sent with each match request; set by loadIssues, the issue strip or the date
     * picker.
     */
    private String issue = "";

    /**
     * Starting issue picked by loadIssues; the date picker measures its allowed range from this
     * value.
     */
    private String firstIssue = "";

    /**
     * 查询日期
     */
    int year;
    /**
     * month, like year above, is zero-based as in Calendar and DatePickerDialog; initDate fills
     * these fields with today's date.
     */
    int month;
    int day;
    /**
     * 接口数据相关
     */
    int page;
    /**
     * Mirrors the adapter's rows: both are cleared on refresh and given the same page of data, so
     * onFocusClick can index this list with an adapter position.
     */
    List<LiveFootballMatchData.DataBean> matches = new ArrayList<>();
    List<LiveIssueData.DataBean> issues = new ArrayList<>();
    /**
     * League filter sent with each match request; an empty string when no stored filter applies to
     * the current issue.
     */
    String leagueIds = "";

    /**
     * 显示相关
     */
    LiveFootballWithStickyHeaderAdapter adapter;
    LoadMoreHelper loadMoreHelper;


    final int defaultType = 1;

    /**
     * Defaults used when the activity starts without extras; "1" means finished matches and "2"
     * fixtures, while secondaryType is passed through to the match request.
     */
    private String type = "1";
    private String secondaryType = "3";
    public static void start(Context context, String type, String secondaryType) {
        Intent intent = new Intent(context, FootBallFullTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_type", type);
        bundle.putString("key_type2", secondaryType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Filter type taken from IssueSelectedEvent and sent with each match request.
     */
    private String subType = "1";

    private void bindClickListeners() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.emptyView.setOnClickListener(v -> loadMatches(true));
        // The sort screen is given the current issue, a from-value of 1, and a key_type of "3" for
        // finished matches or "4" for fixtures; any other type sends no key_type.
        binding.tvFilter.setOnClickListener(v -> {
            Intent intent = new Intent(this, SortEventActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key_issue", issue);
            bundle.putInt("key_from", 1);
            if (type.equalsIgnoreCase("1")) {
                bundle.putString("key_type", "3");
            } else if (type.equalsIgnoreCase("2")) {
                bundle.putString("key_type", "4");
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        });
    }

    /**
     * 初始化日历选择组件
     */
    private void initDate() {
        // Captured once; the managed dialog from onCreateDialog is built on the first showDialog
        // and reused, so the picker opens on this date.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        binding.ivDate.setOnClickListener(v -> showDialog(1));
    }


    /**
     * 时期选择回调
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Builds a yyyy-MM-dd string, shifting the zero-based month and padding month and day
            // to two digits; month 2 and day 5 end in "-03-05".
            String time = year + "-" + (month + 1 >= 10 ? (month + 1) + "" : ("0" + (month + 1))) + "-" + (day >= 10 ? day + "" : ("0" + day));
            long diffTime = DateUtil.getTimeDiff(firstIssue, time);
            if ("1".equals(type)) {
                // The bound is 30 days in milliseconds. For finished matches the difference from
                // firstIssue must lie strictly between 0 and 30 days; otherwise a toast is shown
                // and nothing reloads.
                if (diffTime < 1000L * 60 * 60 * 24 * 30 && diffTime > 0) {
                    issue = time;
                    loadMatches(true);
                } else {
                    showToast("请选择当前日期前一个月以内的日期");
                }
            } else {
                // Fixtures accept a difference from 0 to 30 days with both ends included, so a
                // difference of exactly 0 passes here but not for finished matches.
                if (diffTime >= 0 && diffTime <= 1000L * 60 * 60 * 24 * 30) {
                    issue = time;
                    loadMatches(true);
                } else {
                    showToast("请选择当前日期之后一个月以内的日期");
                }
            }
        }
    };

    @Override
    public void onIssueDateChoose(String issue) {
        this.issue = issue;
        try {
            // The preference holds a JSON object keyed by issue. If it is empty, is not valid
            // JSON, or has no entry for this issue, parsing throws or opt returns null and
            // toString throws, and the catch resets the filter to an empty string.
            leagueIds = new JSONObject(PreferenceUtil.getString(this, "key_footballeagueid_day", "")).opt(this.issue).toString();
        } catch (Exception e) {
            leagueIds = "";
        }
        // The loading view is shown before the reload; loadMatches hides it again on success or
        // error.
        binding.loadingView.setVisibility(View.VISIBLE);
        loadMatches(true);
    }

    @Override
    public void onFocusClick(String status, int position) {
        String userId = CaiboApp.getInstance().getAccount().userId;
        final LiveFootballMatchData.DataBean match = matches.get(position);
        switch (status) {
            case "0":
                // position indexes matches, which is cleared and appended together with the
                // adapter's data. The match is taken at tap time, so the answer updates that match.
                apiClient.focusMatch(userId, match.getPaly_id(), "1", match.getMatch_time(), match.getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(status1 -> {
                            // On success the match is updated locally, the follow count gets +1
                            // here (-1 in the cancel branch), and a MatchFocusEvent carries the
                            // new state with TAG as its source.
                            if (status1 != null && status1.getCode().equals("0000")) {
                                showToast("关注成功");
                                match.setIs_focus("1");
                                adapter.notifyItemChanged(position);

                                org.greenrobot.eventbus.EventBus.getDefault().post(new FocusCountEvent(1, -1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MatchFocusEvent(match.getIs_focus(), match.getPaly_id(), TAG));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ErrorConsumer());
                break;
            case "1":
                apiClient.cancelFocusMatch(userId, match.getPaly_id(), "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status1 -> {
                            if (status1 != null && status1.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                match.setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FocusCountEvent(-1, -1));

                                org.greenrobot.eventbus.EventBus.getDefault().post(new MatchFocusEvent(match.getIs_focus(), match.getPaly_id(), TAG));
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

    public void loadMatches(boolean refresh) {
        // A refresh always asks for page 1, while paging asks for the stored page, so after page 1
        // loads the next load-more asks for page 2.
        final int requestPage = refresh ? 1 : page;
        apiClient.getLiveFootballMatches(this, secondaryType, issue, "0", leagueIds, getUserName(), subType, requestPage, 20, new DataCallback<LiveFootballMatchData>() {
            @Override
            public void accept(@NonNull LiveFootballMatchData data) {
                binding.ptrFrameLayout.refreshComplete();
                binding.loadingView.setVisibility(View.GONE);
                // A missing list or a code other than "0000" shows the empty view and leaves the
                // existing rows untouched.
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    // Only a refresh empties matches and the adapter, and it empties both together
                    // to keep them in step. The empty view depends only on whether this first page
                    // has rows.
                    if (refresh) {
                        matches.clear();
                        adapter.clearData();
                        if (data.getData().size() <= 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                        }
                    }
                    page = requestPage + 1;
                    // Follow buttons are shown only when the response's is_focus is "1".
                    adapter.setShowAttention("1".equals(data.getIs_focus()));

                    matches.addAll(data.getData());
                    adapter.addData(data.getData());
                    adapter.notifyDataSetChanged();
                    // A page shorter than the page size of 20 marks the end: 20 rows leave paging
                    // open, 19 close it.
                    loadMoreHelper.setNoMoreData(data.getData().size() < 20);
                    binding.loadingView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, error -> {
            // On failure the empty view is hidden as well. A paging failure shows the load-more
            // error, while a failed refresh just stops the pull-to-refresh indicator.
            binding.loadingView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.GONE);
            if (!refresh) {
                loadMoreHelper.showLoadMoreError();
            } else {
                binding.ptrFrameLayout.refreshComplete();
            }
        });

    }

    public void loadIssues() {
        apiClient.getLiveIssues(this, type, data -> {
            // Only a "0000" answer stores the issues and goes on to load matches.
            if ("0000".equals(data.getCode())) {
                issues.addAll(data.getData());
                // Finished matches start from the first issue in the list and fixtures from the
                // last. The chosen issue becomes both issue and firstIssue, the anchor for the
                // date picker's range check.
                if ("1".equals(type)) {
                    issue = issues.get(0).getIssue();
                    firstIssue = issues.get(0).getIssue();
                    try {
                        leagueIds = new JSONObject(PreferenceUtil.getString(this, "key_footballeagueid_day", "")).opt(issue).toString();
                    } catch (Exception e) {
                        leagueIds = "";
                    }
                    loadMatches(true);
                } else {
                    issue = issues.get(issues.size() - 1).getIssue();
                    firstIssue = issues.get(issues.size() - 1).getIssue();
                    try {
                        leagueIds = new JSONObject(PreferenceUtil.getString(this, "key_footballeagueid_day", "")).opt(issue).toString();
                    } catch (Exception e) {
                        leagueIds = "";
                    }
                    loadMatches(true);
                }
                // The issue strip receives the list and reports later picks through
                // onIssueDateChoose.
                binding.issueChooseView.setIssueList(issues, type, false);
                binding.issueChooseView.setOnIssueDateChooseListener(FootBallFullTimeActivity.this);
            }
        }, error -> {
            binding.loadingView.setVisibility(View.GONE);
            showToast("加载失败，请稍后重试");
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_time);
        // Everything below, including the first load, runs only when the intent carries extras,
        // which start() always adds.
        if (getIntent() != null && getIntent().getExtras() != null) {

            type = getIntent().getExtras().getString("key_type");
            secondaryType = getIntent().getExtras().getString("key_type2");

            switch (type) {
                case "1":
                    binding.tvTitle.setText("完场");
                    new Handler().postDelayed(() -> binding.scrollView.fullScroll(View.FOCUS_RIGHT), 500);
                    break;
                case "2":
                    binding.tvTitle.setText("赛程");
                    break;
                default:
                    //赛事类型获取失败
                    break;
            }
            initPtrFrameLayout(binding.ptrFrameLayout);
            binding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadMatches(true);
                }
            });
            adapter = new LiveFootballWithStickyHeaderAdapter(this);
            // Ad taps are recorded under an event name chosen by the list type.
            adapter.setAdListener(() -> {
                switch (type) {
                    case "1":
                        recordEvent("match_football_complete");
                        break;
                    case "2":
                        recordEvent("match_football_future");
                        break;
                    default:
                        break;
                }
            });
            adapter.setFocusListener(this);

            // LoadMoreHelper drives paging on the recycler: load-more fetches the stored page, and
            // refresh starts again from page 1.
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

            // Starts with the whole stored preference string; on success loadIssues replaces it
            // with the entry for the chosen issue before the first match request.
            leagueIds = PreferenceUtil.getString(this, "key_footballeagueid_day", "");

            // initDate must run before any showDialog(1), since the dialog is built from year,
            // month and day.
            initDate();
            bindClickListeners();

            loadIssues();
        }
    }


    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog = null;

        // Only id 1, sent by the date icon, produces a dialog; any other id returns null.
        switch (id) {
            case 1:
                DatePickerDialog dateDlg = new DatePickerDialog(this, dateSetListener, year, month, day);
                dialog = dateDlg;
                break;
        }
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IssueSelectedEvent event) {
        // A filter chosen elsewhere replaces both the league ids and the filter type, then the
        // list reloads from page 1 for the current issue.
        leagueIds = event.getLeagueIds();
        subType = event.getFilterType();

        loadMatches(true);
    }
}
