/*
 * Pages a user's bet records, asking for them by the userName and type arguments plus the current
 * lottery filter. Each record becomes a row with the lottery name, the creation time, and the
 * amount with the status. refreshByLottery changes the filter and reloads.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.BetRecordData;

import java.util.List;

import io.reactivex.Observable;

/** A user's orders ("2"), filtered by lottery (empty: all). */
public class BetOrderFragment extends PagedListFragment<BetRecordData.Record> {
    /**
     * Starts empty and is sent with every page until refreshByLottery sets a lottery.
     */
    private String lotteryId = "";

    public static BetOrderFragment newInstance(String betType, String type, String userName, String userId, String nickName,
                                               String[] digitalLotteryIds, String[] footballLotteryIds) {
        BetOrderFragment fragment = new BetOrderFragment();
        fragment.setArguments(args("type", type, "userName", userName));
        return fragment;
    }

    public void refreshByLottery(String lotteryId) {
        // Set before refresh, so the reloaded pages already use the new filter.
        this.lotteryId = lotteryId;
        refresh();
    }

    @Override
    protected Observable<List<BetRecordData.Record>> loadPage(int page, int size) {
        // The arguments are read on each page load; newInstance put type and userName there.
        return matchService.getBetRecords(getArguments().getString("userName"), getArguments().getString("type"), lotteryId, page, size)
                .map(d -> check(d.getCode(), d.getMessage(), d.getData()));
    }

    @Override
    protected void bindRow(View row, BetRecordData.Record item) {
        // For example, amount 10 and status "won" give the third text "10  won".
        row(row, null, item.lottery_name, item.create_time, item.amount + "  " + item.status);
    }
}
