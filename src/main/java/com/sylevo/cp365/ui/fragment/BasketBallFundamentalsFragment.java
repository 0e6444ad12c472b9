/*
 * Shows a basketball match's pre-game analysis for one play id: standings, head-to-head history,
 * each team's recent results and upcoming fixtures. onActivityCreated calls loadAnalysis, whose
 * success callback stores the response in analysisData, builds the five RecyclerView adapters
 * once, switches sections to their empty views and fills the row lists. Three RadioGroup listeners
 * later re-slice that stored response into the history or recent lists and redraw the matching
 * summary line, recording in selectedTab which group was touched so the next response rebuilds
 * only that list. Each history and recent record list ends with a summary element carrying win,
 * lost and rate; row lists copy every element except that one, and the summary builders read it to
 * produce coloured HTML text.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballFundamentalsBinding;
import com.sylevo.cp365.adapter.BasketballHostFutureZhanJiAdapter;
import com.sylevo.cp365.adapter.BasketballHostRecentZhanJiAdapter;
import com.sylevo.cp365.adapter.BasketballZhanJiAdapter;
import com.sylevo.cp365.caibodata.BasketballAnalysisData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.util.FloatParser;
import com.valrovo.corelib.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BasketBallFundamentalsFragment extends BaseFragment {
    /**
     * Inflater bound to the host activity in onCreate; onCreateView uses its own parameter
     * instead.
     */
    LayoutInflater inflater;
    private String playId;
    public  BasketballFundamentalsBinding binding;
    private BasketballZhanJiAdapter zhanJiAdapter;
    private BasketballHostRecentZhanJiAdapter hostRecentAdapter;
    private BasketballHostRecentZhanJiAdapter guestRecentAdapter;
    private BasketballHostFutureZhanJiAdapter hostFutureAdapter;
    private BasketballHostFutureZhanJiAdapter guestFutureAdapter;
    private BasketballAnalysisData analysisData;
    private String filter = "",selectionCode = "0";
    /**
     * Stays 0 until a radio group changes, then becomes 1 for the history group and 2 or 3 for the
     * two recent groups; the switch in loadAnalysis reads it to decide which row lists to rebuild.
     */
    private int selectedTab =0;
    /**
     * Backing lists for the adapters: the listeners and loadAnalysis clear and refill these same
     * list objects and pass them to setData each time.
     */
    private List<BasketballAnalysisData.AnalysisBean.HistoryBean.DataBean> historyList = new ArrayList<>();
    private List<BasketballAnalysisData.AnalysisBean.RecentBean.DataBeanXXX> hostRecentList = new ArrayList<>();
    private List<BasketballAnalysisData.AnalysisBean.RecentBean.DataBeanXXX> guestRecentList = new ArrayList<>();
    /**
     * Guards the one-time adapter and title setup in loadAnalysis, so a later response reuses the
     * existing adapters instead of replacing them.
     */
    private boolean firstLoad =true;

    public BasketBallFundamentalsFragment() {
    }

    /**
     * The argument bundle is how playId reaches the fragment: onCreate reads key_playid back, so a
     * fragment made with the empty constructor has null arguments and onCreate fails. The two name
     * keys are stored but not read in this class.
     */
    public static BasketBallFundamentalsFragment newInstance(String hostName, String guestName,String playId) {

        Bundle args = new Bundle();

        args.putString("key_hname",hostName);
        args.putString("key_gname",guestName);
        args.putString("key_playid",playId);
        BasketBallFundamentalsFragment fragment = new BasketBallFundamentalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());
        playId=getArguments().getString("key_playid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept as a field because the loadAnalysis callback and the radio listeners write to its
        // views after this method returns.
        binding =DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_fundamentals,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // History filter: "all" shows every head-to-head meeting, "host" the host team's home
        // meetings. Both drop the final summary element when copying, so a data list of 11 yields
        // 10 rows and the text 近10场. The "host" branch first checks that its list is non-empty;
        // when it is empty nothing is redrawn and the previous rows stay.
        binding.historyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.clash_of_history_all:
                        //全部
                        filter ="";
                        if (analysisData != null) {
                            historyList.clear();
                            // j stops at size()-1 so the trailing summary element is not shown as
                            // a row.
                            for (int j=0; j < analysisData.getAnalysis().getHistory().get(0).getData().size() - 1; j++) {
                                historyList.add(analysisData.getAnalysis().getHistory().get(0).getData().get(j));
                            }
                            zhanJiAdapter.setData(historyList);
                            zhanJiAdapter.notifyDataSetChanged();
                            showHistorySummary(analysisData.getHost_name(), analysisData.getAnalysis().getHistory().get(0).getData());
                        }

                        break;
                    case R.id.clash_of_history_host:
                        //主场
                        filter ="host";
                        if (analysisData != null && analysisData.getAnalysis().getHost_home_history().size() > 0 && analysisData.getAnalysis().getHost_home_history().get(0).getData().size() > 0) {
                            historyList.clear();
                            for (int j=0; j < analysisData.getAnalysis().getHost_home_history().get(0).getData().size() - 1; j++) {
                                historyList.add(analysisData.getAnalysis().getHost_home_history().get(0).getData().get(j));
                            }
                            zhanJiAdapter.setData(historyList);
                            zhanJiAdapter.notifyDataSetChanged();
                            showHistorySummary(analysisData.getHost_name(), analysisData.getAnalysis().getHost_home_history().get(0).getData());
                        }
                        break;
                }
                // Set even when no branch ran, so any change to this group makes the next response
                // rebuild only the history rows.
                selectedTab =1;
            }
        });

        // This group's listener fills guestRecentList and guestRecentAdapter with the guest team's
        // recent records, either all of them or home-only via getGuest_home_recent, and stores 2
        // in selectedTab.
        binding.recentHostRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (analysisData == null ? View.NO_ID : i) {
                    case R.id.recent_record_host_all:
                        filter ="";

                        guestRecentList.clear();
                        // Reached only once the response has arrived; before then the switch
                        // skips every case.
                        for (int j=0; j < analysisData.getAnalysis().getGuest_recent().get(0).getData().size() - 1; j++) {
                            guestRecentList.add(analysisData.getAnalysis().getGuest_recent().get(0).getData().get(j));
                        }
                        guestRecentAdapter.setData(guestRecentList);
                        guestRecentAdapter.notifyDataSetChanged();
                        showGuestRecentSummary(analysisData.getGuest_name(), analysisData.getAnalysis().getGuest_recent().get(0).getData());
                        //全部

                        break;
                    case R.id.recent_record_host_host:
                        //主场
                        filter ="host";
                        // An empty home list leaves the guest recent rows and summary as they
                        // were.
                        if (analysisData.getAnalysis().getGuest_home_recent().size() <= 0 || analysisData.getAnalysis().getGuest_home_recent().get(0).getData().size() <= 0) {
                            break;
                        }

                        guestRecentList.clear();
                        for (int j=0; j < analysisData.getAnalysis().getGuest_home_recent().get(0).getData().size() - 1; j++) {
                            guestRecentList.add(analysisData.getAnalysis().getGuest_home_recent().get(0).getData().get(j));
                        }
                        guestRecentAdapter.setData(guestRecentList);
                        guestRecentAdapter.notifyDataSetChanged();
                        showGuestRecentSummary(analysisData.getGuest_name(), analysisData.getAnalysis().getGuest_home_recent().get(0).getData());
                        break;
                }

                selectedTab =2;
            }
        });

        // Same pattern for the host side: fills hostRecentList from getHost_recent or
        // getHost_home_recent and stores 3.
        binding.recentGuestRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (analysisData == null ? View.NO_ID : i) {
                    case R.id.recent_record_guest_all:
                        filter ="";

                        hostRecentList.clear();
                        for (int j=0; j <analysisData.getAnalysis().getHost_recent().get(0).getData().size() - 1; j++) {
                            hostRecentList.add(analysisData.getAnalysis().getHost_recent().get(0).getData().get(j));
                        }
                        hostRecentAdapter.setData(hostRecentList);
                        hostRecentAdapter.notifyDataSetChanged();
                        showHostRecentSummary(analysisData.getHost_name(), analysisData.getAnalysis().getHost_recent().get(0).getData());
                        //全部
                        break;
                    case R.id.recent_record_guest_host:
                        //主场
                        filter ="host";
                        // Same early exit: with no home records the current host rows and summary
                        // stay.
                        if (analysisData.getAnalysis().getHost_home_recent().size() <= 0 || analysisData.getAnalysis().getHost_home_recent().get(0).getData().size() <= 0) {
                            break;
                        }

                        hostRecentList.clear();
                        for (int j=0; j < analysisData.getAnalysis().getHost_home_recent().get(0).getData().size() - 1; j++) {
                            hostRecentList.add(analysisData.getAnalysis().getHost_home_recent().get(0).getData().get(j));
                        }
                        hostRecentAdapter.setData(hostRecentList);
                        hostRecentAdapter.notifyDataSetChanged();
                        showHostRecentSummary(analysisData.getHost_name(), analysisData.getAnalysis().getHost_home_recent().get(0).getData());
                        break;
                }
                selectedTab =3;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onViewCreated, so binding is already set when the success
        // callback touches any view.
        loadAnalysis();
    }

    private void loadAnalysis() {


        // The first lambda receives the parsed response and the second any error; errors are only
        // logged, leaving the views as they were.
        matchService.getBasketballAnalysis(this, playId, w -> {

            // Stored first so the radio listeners, which check analysisData for null, can slice
            // this response from now on.
            analysisData =w;


            if (firstLoad) {
                firstLoad = false;
                // All five lists use FullyLinearLayoutManager; each adapter starts with null data
                // and the host or guest name taken from this first response, and its rows arrive
                // later through setData.
                FullyLinearLayoutManager stringLinearLayoutManager = new FullyLinearLayoutManager(getContext());
                binding.historyRecyclerView.setLayoutManager(stringLinearLayoutManager);
                zhanJiAdapter = new BasketballZhanJiAdapter(null, w.getHost_name());
                binding.historyRecyclerView.setAdapter(zhanJiAdapter);

                FullyLinearLayoutManager stringLinearLayoutManager2 = new FullyLinearLayoutManager(getContext());
                binding.hostRecentRecyclerView.setLayoutManager(stringLinearLayoutManager2);
                hostRecentAdapter = new BasketballHostRecentZhanJiAdapter(null, w.getHost_name());
                binding.hostRecentRecyclerView.setAdapter(hostRecentAdapter);

                FullyLinearLayoutManager stringLinearLayoutManager3 = new FullyLinearLayoutManager(getContext());
                binding.guestRecentRecyclerView.setLayoutManager(stringLinearLayoutManager3);
                guestRecentAdapter = new BasketballHostRecentZhanJiAdapter(null, w.getGuest_name());
                binding.guestRecentRecyclerView.setAdapter(guestRecentAdapter);

                FullyLinearLayoutManager stringLinearLayoutManager4 = new FullyLinearLayoutManager(getContext());
                binding.hostFutureRecyclerView.setLayoutManager(stringLinearLayoutManager4);
                hostFutureAdapter = new BasketballHostFutureZhanJiAdapter(null, w.getHost_name());
                binding.hostFutureRecyclerView.setAdapter(hostFutureAdapter);

                FullyLinearLayoutManager stringLinearLayoutManager5 = new FullyLinearLayoutManager(getContext());
                binding.guestFutureRecyclerView.setLayoutManager(stringLinearLayoutManager5);
                guestFutureAdapter = new BasketballHostFutureZhanJiAdapter(null, w.getGuest_name());
                binding.guestFutureRecyclerView.setAdapter(guestFutureAdapter);

                // Team names are written only on the first response.
                binding.hostNameTitle.setText(w.getHost_name());
                binding.hostNameHeader.setText(w.getHost_name());
                binding.hostNameLabel.setText(w.getHost_name());
                binding.guestNameTitle.setText(w.getGuest_name());
                binding.guestNameHeader.setText(w.getGuest_name());
                binding.guestNameLabel.setText(w.getGuest_name());
            }
            // Only the first order entry is used, split into host and guest standings; without one
            // the order section is swapped for its empty view.
            if (w.getAnalysis().getOrder().size() > 0) {
                binding.hostOrderView.setHostOrder(w.getAnalysis().getOrder().get(0).getHost());
                binding.guestOrderView.setGuestOrder(w.getAnalysis().getOrder().get(0).getGuest());
            } else {
                binding.orderContentView.setVisibility(View.GONE);
                binding.orderEmptyView.setVisibility(View.VISIBLE);

            }
            // hasHistory needs a non-empty history list whose first entry has data; hasRecent and
            // hasFuture need both teams' lists and their first entries to be non-empty. hasFuture
            // is written as the negation of "any is empty", which is the same test.
            boolean hasHistory = w.getAnalysis().getHistory().size()>0&&w.getAnalysis().getHistory().get(0).getData().size()>0;
            boolean hasRecent = w.getAnalysis().getHost_recent().size()>0&&w.getAnalysis().getGuest_recent().size()>0&&w.getAnalysis().getHost_recent().get(0).getData().size()>0&&w.getAnalysis().getGuest_recent().get(0).getData().size()>0;
            boolean hasFuture = !(w.getAnalysis().getHost_future().size()<=0||w.getAnalysis().getGuest_future().size()<=0||w.getAnalysis().getHost_future().get(0).getData().size()<=0||w.getAnalysis().getGuest_future().get(0).getData().size()<=0);
            // The summary builders read the last element, so they run only when these checks pass;
            // with an empty list, get(size()-1) would ask for index -1.
            if(hasHistory) {
                showHistorySummary(w.getHost_name(), w.getAnalysis().getHistory().get(0).getData());
            }else{
                binding.historyContentView.setVisibility(View.GONE);
                binding.historyEmptyView.setVisibility(View.VISIBLE);
            }

            if(hasRecent) {
                showHostRecentSummary(w.getHost_name(), w.getAnalysis().getHost_recent().get(0).getData());
                showGuestRecentSummary(w.getGuest_name(), w.getAnalysis().getGuest_recent().get(0).getData());
            }else{
                binding.recentContentView.setVisibility(View.GONE);
                binding.recentEmptyView.setVisibility(View.VISIBLE);
            }

            if(!hasFuture) {
                binding.futureContentView.setVisibility(View.GONE);
                binding.futureEmptyView.setVisibility(View.VISIBLE);
            }

            // Row lists are rebuilt here, but the summary text is redrawn only by the guarded
            // calls above. An empty list is skipped: its section shows the empty view.
            switch (selectedTab) {
                // No radio group touched yet: rebuild history when it is present, then both recent
                // lists. A missing recent section ends the case early without undoing the history
                // update above it.
                case 0:
                    if (hasHistory) {
                        historyList.clear();
                        for(int i =0;i<w.getAnalysis().getHistory().get(0).getData().size()-1;i++){
                            historyList.add(w.getAnalysis().getHistory().get(0).getData().get(i));
                        }

                        zhanJiAdapter.setData(historyList);
                        zhanJiAdapter.notifyDataSetChanged();
                    }
                    if (!hasRecent) {
                        break;
                    }

                    hostRecentList.clear();
                    for(int i =0;i<w.getAnalysis().getHost_recent().get(0).getData().size()-1;i++){
                        hostRecentList.add(w.getAnalysis().getHost_recent().get(0).getData().get(i));
                    }
                    hostRecentAdapter.setData(hostRecentList);
                    hostRecentAdapter.notifyDataSetChanged();

                    guestRecentList.clear();
                    for(int i =0;i<w.getAnalysis().getGuest_recent().get(0).getData().size()-1;i++){
                        guestRecentList.add(w.getAnalysis().getGuest_recent().get(0).getData().get(i));
                    }
                    guestRecentAdapter.setData(guestRecentList);
                    guestRecentAdapter.notifyDataSetChanged();
                    break;
                // Only the list of the group last touched is rebuilt; after a history tab change,
                // a new response refreshes historyList but leaves both recent lists unchanged.
                case 1:
                    if (!hasHistory) {
                        break;
                    }
                    historyList.clear();
                    for(int i =0;i<w.getAnalysis().getHistory().get(0).getData().size()-1;i++){
                        historyList.add(w.getAnalysis().getHistory().get(0).getData().get(i));
                    }
                    zhanJiAdapter.setData(historyList);
                    zhanJiAdapter.notifyDataSetChanged();
                    break;
                // Case 2 rebuilds the host recent rows and case 3 the guest recent rows, each from
                // the unfiltered getHost_recent or getGuest_recent data rather than the home-only
                // lists.
                case 2:
                    if (!hasRecent) {
                        break;
                    }
                    hostRecentList.clear();
                    for(int i =0;i<w.getAnalysis().getHost_recent().get(0).getData().size()-1;i++){
                        hostRecentList.add(w.getAnalysis().getHost_recent().get(0).getData().get(i));
                    }
                    hostRecentAdapter.setData(hostRecentList);
                    hostRecentAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    if (!hasRecent) {
                        break;
                    }
                   guestRecentList.clear();
                    for(int i =0;i<w.getAnalysis().getGuest_recent().get(0).getData().size()-1;i++){
                        guestRecentList.add(w.getAnalysis().getGuest_recent().get(0).getData().get(i));
                    }
                    guestRecentAdapter.setData(guestRecentList);
                    guestRecentAdapter.notifyDataSetChanged();
                    break;

                    default:
                        break;
            }

            //未来
            if (!hasFuture) {
                return;
            }

            hostFutureAdapter.setData(w.getAnalysis().getHost_future().get(0).getData());
            hostFutureAdapter.notifyDataSetChanged();


            guestFutureAdapter.setData(w.getAnalysis().getGuest_future().get(0).getData());
            guestFutureAdapter.notifyDataSetChanged();
        }, e -> {
            LogUtil.logError("error:" + e.toString());
        });
    }

    /**
     * The three summary methods share one shape: the last element of matchs supplies win, lost and
     * rate, and size()-1 is the number of matches counted. For 11 elements with win 6, lost 4 and
     * rate "0.6", the text reads 近10场, then the team name, 6胜 in red, 4负 in green and 胜率60.0%.
     * Callers must pass a non-empty list.
     */
    private void showHistorySummary(String hostName, List<BasketballAnalysisData.AnalysisBean.HistoryBean.DataBean> matchs) {

        binding.historySummaryText.setText(Html.fromHtml(buildRecordHtml(hostName,matchs.size()-1,matchs.get(matchs.size()-1).getWin(),matchs.get(matchs.size()-1).getLost(),matchs.get(matchs.size()-1).getRate())));
    }

    /**
     * Same as showHistorySummary, but it writes to hostRecentSummaryText and takes recent-record
     * elements.
     */
    private void showHostRecentSummary(String hostName, List<BasketballAnalysisData.AnalysisBean.RecentBean.DataBeanXXX> matchs) {
        binding.hostRecentSummaryText.setText(Html.fromHtml(buildRecordHtml(hostName,matchs.size()-1,matchs.get(matchs.size()-1).getWin(),matchs.get(matchs.size()-1).getLost(),matchs.get(matchs.size()-1).getRate())));
       }

    /**
     * Same again for the guest team, written to guestRecentSummaryText.
     */
    private void showGuestRecentSummary(String guestName, List<BasketballAnalysisData.AnalysisBean.RecentBean.DataBeanXXX> matchs) {

        binding.guestRecentSummaryText.setText(Html.fromHtml(buildRecordHtml(guestName,matchs.size()-1,matchs.get(matchs.size()-1).getWin(),matchs.get(matchs.size()-1).getLost(),matchs.get(matchs.size()-1).getRate())));
    }

    /**
     * Builds the markup passed to Html.fromHtml. Each segment sits in a font tag whose color
     * attribute sets its colour: grey for the count, team name and rate label, red for wins and
     * green for losses.
     */
    private String buildRecordHtml(String teamName, int totalMatch, int winCount, int loseCount, String winRate) {
        DecimalFormat df = new DecimalFormat("##0.0");
        return "<font color=\"#484848\">近" + totalMatch + "场，" + teamName + "</font>"
                + "<font color=\"#EC5B46\">" + winCount + "胜</font><font color=\"#56B749\">" + loseCount + "负</font>"
                + "<font color=\"#484848\">胜率" + formatPercent(winRate) + "</font>";
    }

    /**
     * The rate arrives as a fraction in text. The parsed value is multiplied by 100 and formatted
     * with one decimal place, so 0.625 becomes 62.5%. The pattern ##0.0 keeps at least one integer
     * digit, so 0.05 gives 5.0% and 0 gives 0.0%.
     */
    private String formatPercent(String winRate) {
        float percent = FloatParser.parseFloat(winRate, 0F);
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(percent * 100) + "%";
    }
}
