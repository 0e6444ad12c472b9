/*
 * Fetches one match's analysis and lists its technical rows using the adapter from
 * FootballGameDataFragment. The rows list is created once and handed to that adapter in
 * onCreateView, so the callback only refills it and notifies. The request waits until
 * onActivityCreated, when the view and list already exist.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.FootballDetailsData;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;

/** A football match's technical side: the two teams' average statistics as paired bars. */
public class TechnicalSideFragment extends BaseFragment {
    private String playId;
    /**
     * The adapter holds this list by reference, so it must be refilled in place and never
     * replaced, or the adapter would keep showing the old list.
     */
    private final ArrayList<FootballDetailsData> rows = new ArrayList<>();
    private View emptyView;
    private RecyclerView list;

    public static TechnicalSideFragment newInstance(String playId) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        TechnicalSideFragment fragment = new TechnicalSideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once in onCreate, from the arguments set by newInstance.
        playId = getArguments().getString("play_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_technical_side, container, false);
        emptyView = view.findViewById(R.id.technical_empty);
        list = view.findViewById(R.id.technical_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new FootballGameDataFragment.GuessDataAdapter(rows));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Errors are only logged, so a failed request leaves the list and the empty view exactly
        // as the layout first showed them.
        matchService.getFootballAnalysis(this, playId, data -> {
            rows.clear();
            // Either the analysis or its technical list may be absent; in that case rows stays
            // empty and the empty view is shown.
            if (data.getAnalysis() != null && data.getAnalysis().getTechnical() != null) {
                rows.addAll(data.getAnalysis().getTechnical());
            }
            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            list.getAdapter().notifyDataSetChanged();
        }, e -> LogUtil.logError("error:" + e));
    }
}
