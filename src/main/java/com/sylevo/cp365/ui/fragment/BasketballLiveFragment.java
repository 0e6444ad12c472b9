/*
 * Shows a basketball match's points per quarter for both teams. onCreate reads the play id, and
 * onCreateView finds the two score lines and the empty text. onActivityCreated requests the match
 * data with code "200" on the io scheduler, receives it on the main thread and ties the request to
 * the fragment's lifecycle. A reply with code "0000" and a basketball part fills one line per
 * team; any other reply, or an error, shows the empty text.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.util.FloatParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A basketball match's live tab: each team's points by quarter, overtime and in total. */
public class BasketballLiveFragment extends BaseFragment {
    private String playId;
    private TextView hostLine;
    private TextView guestLine;
    private TextView emptyView;

    public static BasketballLiveFragment newInstance(String playId, String issue, String matchStatus, String homeName, String guestName) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        // Only the play id is kept; issue, status and both team names are dropped.
        BasketballLiveFragment fragment = new BasketballLiveFragment();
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
        View view = inflater.inflate(R.layout.fragment_basketball_live, container, false);
        hostLine = view.findViewById(R.id.host_quarters);
        guestLine = view.findViewById(R.id.guest_quarters);
        emptyView = view.findViewById(R.id.quarters_empty);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run at this point, so the three views are set when the result
        // arrives.
        matchService.getBallDetailMatchData(playId, "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    BallDetailMatchData.LqBean lq = data.getLq();
                    // Counts as data only with code "0000" and a non-null lq; a "0000" reply
                    // without lq still shows the empty text.
                    boolean empty = !"0000".equals(data.getCode()) || lq == null;
                    emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    if (!empty) {
                        // Points go in order: quarters one to four, then overtime, five values per
                        // team.
                        hostLine.setText(line(lq.getHost_name(), lq.getHost_score_1(), lq.getHost_score_2(), lq.getHost_score_3(), lq.getHost_score_4(), lq.getHost_score_add()));
                        guestLine.setText(line(lq.getGuest_name(), lq.getGuest_score_1(), lq.getGuest_score_2(), lq.getGuest_score_3(), lq.getGuest_score_4(), lq.getGuest_score_add()));
                    }
                }, e -> emptyView.setVisibility(View.VISIBLE));
    }

    /**
     * Builds "team  q1  q2  q3  q4  ot  = total". For example, "A" with "25", "30", "20", "18",
     * "0" gives "A  25  30  20  18  0  = 93".
     */
    private static String line(String team, String... points) {
        StringBuilder out = new StringBuilder(team);
        int total = 0;
        for (String p : points) {
            // A null or empty value shows as "-", so the columns stay in place; its total uses
            // FloatParser.parseInt with 0 as the second argument.
            out.append("  ").append(p == null || p.isEmpty() ? "-" : p);
            total += FloatParser.parseInt(p, 0);
        }
        return out.append("  = ").append(total).toString();
    }
}
