/*
 * Loads a match's analysis by play id and fills a data-bound layout section by section. onCreate
 * reads play_id and onCreateView inflates the binding. onActivityCreated calls
 * matchService.getFootballAnalysis with show as the success callback; errors are only logged. show
 * sets the team names, the standings, three record lists that can switch between all and home
 * matches, and the two future lists. Each nested list takes its rows from the first bean of its
 * kind, or an empty list.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FundamentalsBinding;
import com.sylevo.cp365.adapter.BasketballZhanJiAdapter;
import com.sylevo.cp365.caibodata.BasketballAnalysisData;
import com.sylevo.cp365.caibodata.BasketballAnalysisData.AnalysisBean;
import com.sylevo.cp365.caibodata.BasketballAnalysisData.MatchRow;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.util.FloatParser;
import com.valrovo.corelib.util.LogUtil;

import java.util.Collections;
import java.util.List;

/**
 * A football match's fundamentals: both teams' standings, head-to-head, each team's recent matches
 * (all or at home) with their win/loss summary, and coming matches. Empty parts show their empty text.
 */
public class FundamentalsFragment extends BaseFragment {
    private FundamentalsBinding binding;
    private String playId;

    public static FundamentalsFragment newInstance(String homeName, String guestName, String playId) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        FundamentalsFragment fragment = new FundamentalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playId = getArguments().getString("play_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fundamentals, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding was set in onCreateView, which runs before this, so show can fill it.
        matchService.getFootballAnalysis(this, playId, this::show, e -> LogUtil.logError("error:" + e));
    }

    private void show(BasketballAnalysisData analysis) {
        AnalysisBean a = analysis.getAnalysis();
        binding.hostName.setText(analysis.getHost_name());
        binding.guestName.setText(analysis.getGuest_name());
        binding.recentRecordHostName.setText(analysis.getHost_name());
        binding.recentRecordGuestName.setText(analysis.getGuest_name());
        binding.futureHostName.setText(analysis.getHost_name());
        binding.futureGuestName.setText(analysis.getGuest_name());
        // The standings need at least one order entry; only the first is shown, with its host and
        // guest halves in separate views.
        boolean noOrder = a.getOrder() == null || a.getOrder().isEmpty();
        binding.jifenLayout.setVisibility(noOrder ? View.GONE : View.VISIBLE);
        binding.jifenEmpty.setVisibility(noOrder ? View.VISIBLE : View.GONE);
        if (!noOrder) {
            binding.idPartJifenHost.setHostOrder(a.getOrder().get(0).getHost());
            binding.idPartJifenGuest.setGuestOrder(a.getOrder().get(0).getGuest());
        }
        // With the host radio checked, the history list shows the host's home history; otherwise
        // it shows the full head-to-head history.
        listen(binding.clashOfHistoryGroup, () -> fill(binding.idHistoryZhanji, binding.idVsGetLost, binding.historyEmpty,
                analysis.getHost_name(), history(binding.clashOfHistoryHost.isChecked() ? a.getHost_home_history() : a.getHistory())));
        // Host recent passes null for the empty view, so an empty list there hides only the
        // summary.
        listen(binding.recentRecordHostGroup, () -> fill(binding.idHostZhanji, binding.idHostGetLost, null,
                analysis.getHost_name(), recent(binding.recentRecordHostHost.isChecked() ? a.getHost_home_recent() : a.getHost_recent())));
        listen(binding.recentRecordGuestGroup, () -> fill(binding.guestZhanji, binding.idGuestGetLost, binding.recentGuestEmpty,
                analysis.getGuest_name(), recent(binding.recentRecordGuestHost.isChecked() ? a.getGuest_home_recent() : a.getGuest_recent())));
        // The future lists have no summary row, so every row is shown.
        List<MatchRow> hostFuture = future(a.getHost_future());
        List<MatchRow> guestFuture = future(a.getGuest_future());
        rows(binding.idFutureHostZhanji, analysis.getHost_name(), hostFuture);
        rows(binding.idFutureGuestZhanji, analysis.getGuest_name(), guestFuture);
        // The shared empty text shows only when both teams lack future matches.
        binding.futureEmpty.setVisibility(hostFuture.isEmpty() && guestFuture.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Fills the list now and again whenever the all/home choice changes. */
    private void listen(RadioGroup group, Runnable fill) {
        // The lambda ignores which button fired; fill rereads isChecked when it runs, so it picks
        // up the new choice.
        group.setOnCheckedChangeListener((g, id) -> fill.run());
        fill.run();
    }

    /** All rows but the last, which is the summary: "N matches, W won, L lost, rate". */
    private void fill(RecyclerView list, TextView summary, TextView empty, String team, List<? extends MatchRow> rows) {
        // Null for the host recent list, which has no empty text.
        if (empty != null) {
            empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
        summary.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        if (rows.isEmpty()) {
            // The empty list is still passed on, so rows left over from the other radio choice are
            // cleared.
            rows(list, team, rows);
            return;
        }
        MatchRow total = rows.get(rows.size() - 1);
        rows(list, team, rows.subList(0, rows.size() - 1));
        summary.setText(getString(R.string.match_record_summary, team, rows.size() - 1, total.getWin(), total.getLost(),
                Math.round(FloatParser.parseFloat(total.getRate(), 0F) * 100)));
    }

    private void rows(RecyclerView list, String team, List<? extends MatchRow> rows) {
        // The first call builds the adapter with the team name; later calls only swap the data and
        // notify, so the team stays the one given first.
        if (list.getAdapter() == null) {
            list.setLayoutManager(new FullyLinearLayoutManager(getContext()));
            list.setAdapter(new BasketballZhanJiAdapter(rows, team));
        } else {
            ((BasketballZhanJiAdapter) list.getAdapter()).setData(rows);
            list.getAdapter().notifyDataSetChanged();
        }
    }

    private static List<? extends MatchRow> history(List<AnalysisBean.HistoryBean> beans) {
        // Returns an empty list when beans is null or empty, or when its first bean has no data;
        // later beans are never read.
        return beans == null || beans.isEmpty() || beans.get(0).getData() == null ? Collections.<MatchRow>emptyList() : beans.get(0).getData();
    }

    private static List<? extends MatchRow> recent(List<AnalysisBean.RecentBean> beans) {
        return beans == null || beans.isEmpty() || beans.get(0).getData() == null ? Collections.<MatchRow>emptyList() : beans.get(0).getData();
    }

    private static List<MatchRow> future(List<AnalysisBean.FutureBean> beans) {
        return beans == null || beans.isEmpty() || beans.get(0).getData() == null ? Collections.<MatchRow>emptyList() : beans.get(0).getData();
    }
}
