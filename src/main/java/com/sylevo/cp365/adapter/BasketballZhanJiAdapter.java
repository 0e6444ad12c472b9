/*
 * Binds MatchRow items into item_zhanji rows and colours each score from teamName's side. The
 * host's lead is computed first and flipped when teamName is the guest. setData swaps the list
 * without notifying, so callers must call a notify method afterwards.
 */
package com.sylevo.cp365.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.BasketballAnalysisData.MatchRow;
import com.sylevo.cp365.util.FloatParser;

import java.util.List;

/**
 * Match rows (date, league, host, score, guest); the score is red when teamName won it, green
 * when it lost. A row without scores shows "VS".
 */
public class BasketballZhanJiAdapter extends RecyclerView.Adapter<BasketballZhanJiAdapter.Holder> {
    private List<? extends MatchRow> rows;
    private final String teamName;

    public BasketballZhanJiAdapter(List<? extends MatchRow> rows, String teamName) {
        this.rows = rows;
        this.teamName = teamName;
    }

    /**
     * Keeps the caller's list and does not notify; call notifyDataSetChanged after it.
     */
    public void setData(List<? extends MatchRow> rows) {
        this.rows = rows;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhanji, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MatchRow row = rows.get(position);
        holder.date.setText(row.getMatch_date());
        holder.league.setText(row.getLeague_name());
        holder.host.setText(row.getHost_name());
        holder.guest.setText(row.getGuest_name());
        // Only the host score decides whether a row counts as played.
        if (TextUtils.isEmpty(row.getHost_score())) {
            holder.score.setText("VS");
            holder.score.setTextColor(Color.GRAY);
            // The colour is set on this path too, so a recycled holder does not keep an earlier
            // row's red or green.
            return;
        }
        holder.score.setText(row.getHost_score() + ":" + row.getGuest_score());
        // Scores that can't be parsed use the 0F fallback; e.g. 98:102 gives a lead of -4.
        float lead = FloatParser.parseFloat(row.getHost_score(), 0F) - FloatParser.parseFloat(row.getGuest_score(), 0F);
        if (TextUtils.equals(teamName, row.getGuest_name())) {
            // In that 98:102 example, with teamName as the guest, the lead becomes +4 and the
            // score turns red for a win.
            lead = -lead;
        }
        // A zero lead stays grey; when teamName is neither team, the host's side is used.
        holder.score.setTextColor(lead > 0 ? Color.parseColor("#EC5B46") : lead < 0 ? Color.parseColor("#56B749") : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return rows == null ? 0 : rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView league;
        final TextView host;
        final TextView score;
        final TextView guest;

        Holder(View view) {
            super(view);
            date = view.findViewById(R.id.zhanji_date);
            league = view.findViewById(R.id.zhanji_league);
            host = view.findViewById(R.id.zhanji_host);
            score = view.findViewById(R.id.zhanji_score);
            guest = view.findViewById(R.id.zhanji_guest);
        }
    }
}
