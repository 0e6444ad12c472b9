/*
 * Lists the user's guess records page by page through PagedListFragment, using its own row layout.
 * loadPage sends user id, code, page, size and group, then unwraps the response with check, and
 * bindRow fills five text views from each record.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveGuessBallRecordData;

import java.util.List;

import io.reactivex.Observable;

/** The user's guess records of one kind: code picks the kind, group "group" the group guesses. */
public class LiveGuessBallRecordFragment extends PagedListFragment<LiveGuessBallRecordData.DataBean> {

    public static LiveGuessBallRecordFragment newInstance(String code, String group) {
        LiveGuessBallRecordFragment fragment = new LiveGuessBallRecordFragment();
        fragment.setArguments(args("code", code, "group", group));
        return fragment;
    }

    @Override
    protected Observable<List<LiveGuessBallRecordData.DataBean>> loadPage(int page, int size) {
        // Page and size are sent as strings, and code and group come straight from the fragment's
        // arguments.
        return matchService.getGuessBallRecords(getUserId(), getArguments().getString("code"), String.valueOf(page),
                String.valueOf(size), getArguments().getString("group")).map(d -> check(d.getCode(), d.getMessage(), d.getData()));
    }

    @Override
    protected int rowLayout() {
        return R.layout.item_liveguessball;
    }

    @Override
    protected void bindRow(View row, LiveGuessBallRecordData.DataBean item) {
        // Bonus status 2 marks a won record: the win column shows the bonus with a plus sign, as
        // in +30金豆, and the state column is blank. Otherwise the status text shows and the amount
        // is blank.
        boolean won = "2".equals(item.getBonus_status());
        text(row, R.id.tv_time, item.getCreate_time());
        text(row, R.id.tv_type, item.getPlay_type_code_explain());
        // Records without a home team show their title instead of a VS pairing.
        text(row, R.id.tv_team_vs, item.getHome_name() == null ? item.getTitle() : item.getHome_name() + " VS " + item.getAway_name());
        text(row, R.id.tv_winState, won ? "" : item.getBonus_status_explain());
        text(row, R.id.tv_winNum, won ? "+" + item.getBonus_amount() + "金豆" : "");
    }

    /**
     * Each id must belong to a TextView in item_liveguessball, or the cast fails.
     */
    private static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
