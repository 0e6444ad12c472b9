/*
 * Requests one league's standings by match id and tag flag, with an optional season, and lists
 * them through an inline adapter. onViewCreated builds the list and loads the current season.
 * loadRank refills ranks in place, keeps the season list the reply offers, and reports the shown
 * season through onSeasonShown, which the single-channel subclass overrides. withArgs lets
 * subclasses build themselves with the same three arguments.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LeagueRankData;
import com.sylevo.cp365.network.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** One league's standings (a data page): rank, team, played, won/drawn/lost, points. */
public class WorldCupRankFragment extends BaseFragment {
    /**
     * The seasons offered by the last successful reply. The list is replaced only when a reply
     * carries one, so an earlier list survives a reply without it. The subclass reads it to offer
     * a choice.
     */
    protected List<String> seasons = new ArrayList<>();
    /**
     * The adapter reads this list directly, and every reply refills it in place.
     */
    private final List<LeagueRankData.RankBean> ranks = new ArrayList<>();
    private RecyclerView.Adapter<RankHolder> adapter;
    private TextView mTvEmpty;

    public static WorldCupRankFragment newInstance(String matchId, String tagFlag, String position) {
        return withArgs(new WorldCupRankFragment(), matchId, tagFlag, position);
    }

    /**
     * Generic so that a subclass factory gets its own type back while storing the same three
     * arguments.
     */
    static <F extends WorldCupRankFragment> F withArgs(F fragment, String matchId, String tagFlag, String position) {
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        args.putString("tagFlag", tagFlag);
        args.putString("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RankHolder>() {
            @Override
            public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false));
            }

            @Override
            public void onBindViewHolder(RankHolder holder, int position) {
                LeagueRankData.RankBean rank = ranks.get(position);
                holder.rank.setText(rank.getRank());
                holder.team.setText(rank.getTeam_name());
                holder.played.setText(rank.getPlayed());
                // Example: 5 wins, 2 draws and 1 loss show as "5/2/1".
                holder.wdl.setText(rank.getWin() + "/" + rank.getDraw() + "/" + rank.getLose());
                holder.points.setText(rank.getPoints());
            }

            @Override
            public int getItemCount() {
                return ranks.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // An empty season requests the current one, and the reply then names the season it used.
        loadRank("");
    }

    /** Loads the standings of the given season ("" for the current one). */
    protected void loadRank(String season) {
        // The match id and tag flag are read from the arguments on every load, so a season change
        // reuses them. Network failures go to ErrorConsumer and leave the table untouched.
        // observeOn makes the subscriber run on the main thread, and the lifecycle binding drops
        // results that arrive after the lifecycle ends.
        matchService.getLeagueRank(getArguments().getString("matchId"), getArguments().getString("tagFlag"), season)
                .subscribeOn(Schedulers.io())
                .compose(this.<LeagueRankData>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Clearing first means a reply that is not a success leaves an empty table
                    // with the empty view shown, plus the server's message as a toast.
                    ranks.clear();
                    if ("0000".equals(data.getCode()) && data.getData() != null) {
                        if (data.getData().getList() != null) {
                            ranks.addAll(data.getData().getList());
                        }
                        if (data.getData().getSeasons() != null) {
                            seasons = data.getData().getSeasons();
                        }
                        // Called only for a "0000" reply, with the season that reply names.
                        onSeasonShown(data.getData().getSeason());
                    } else {
                        showToast(data.getMessage());
                    }
                    // Runs for both branches, so the table and the empty view always match ranks.
                    adapter.notifyDataSetChanged();
                    mTvEmpty.setVisibility(ranks.isEmpty() ? View.VISIBLE : View.GONE);
                }, new ErrorConsumer(getContext()));
    }

    /**
     * A hook called after each successful load; it does nothing here.
     */
    protected void onSeasonShown(String season) {
    }

    /**
     * Holds the five TextViews of item_rank so binding does not search the row each time.
     */
    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView team;
        final TextView played;
        final TextView wdl;
        final TextView points;

        RankHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank_tv);
            team = itemView.findViewById(R.id.team_tv);
            played = itemView.findViewById(R.id.played_tv);
            wdl = itemView.findViewById(R.id.wdl_tv);
            points = itemView.findViewById(R.id.points_tv);
        }
    }
}
