/*
 * Pages a ranking from matchService by its type argument, "money" or "step". Each entry is shown
 * as its rank and nickname with its value.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.SportswinRankData;

import java.util.List;

import io.reactivex.Observable;

/** Today's step ranking, or the cash ranking. */
public class SportswinRankFragment extends PagedListFragment<SportswinRankData.Rank> {

    public static SportswinRankFragment newInstance(boolean isMoneyRank, boolean isToday) {
        SportswinRankFragment fragment = new SportswinRankFragment();
        // The type goes into the arguments so it survives recreation, and loadPage reads it back
        // for every page.
        fragment.setArguments(args("type", isMoneyRank ? "money" : "step"));
        return fragment;
    }

    @Override
    protected Observable<List<SportswinRankData.Rank>> loadPage(int page, int size) {
        return matchService.getSportswinRank(getArguments().getString("type"), page, size).map(d -> check(d.getCode(), d.getMessage(), d.getData()));
    }

    @Override
    protected void bindRow(View row, SportswinRankData.Rank item) {
        // Rows pass no picture, so row() hides the image. Rank and name share the title; rank 3
        // with name "A" gives "3  A".
        row(row, null, item.rank + "  " + item.nick_name, null, item.value);
    }
}
