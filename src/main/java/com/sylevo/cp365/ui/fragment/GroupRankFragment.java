/*
 * Lists a group's winners in a plain ListView. onCreateView attaches an ArrayAdapter over the rows
 * list, and onViewCreated fetches the ranking for the groupId argument, rewrites rows and then
 * tells the adapter. The adapter and the response handler share that list, so it changes only on
 * the main thread.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GroupRankBean;
import com.sylevo.cp365.network.ErrorConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The group's winners: rank, name and winnings. */
public class GroupRankFragment extends BaseFragment {
    /**
     * Holds the formatted text of each winner; the adapter reads this same list, so it is filled
     * in place rather than replaced.
     */
    private final List<String> rows = new ArrayList<>();

    public static GroupRankFragment newInstance(String groupId) {
        GroupRankFragment fragment = new GroupRankFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        // The adapter keeps a reference to rows, so later changes show once notifyDataSetChanged
        // is called.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is bound to the lifecycle, runs on io and is delivered on the main thread,
        // where the list can be changed.
        matchService.getGroupRank(getArguments().getString("groupId"))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rank -> {
                    // A code other than 0000, or missing data, leaves the current rows as they
                    // are.
                    if (!"0000".equals(rank.getCode()) || rank.getData() == null) return;
                    rows.clear();
                    for (GroupRankBean.DataBean row : rank.getData()) {
                        // group_rank_row formats rank, nickname and bonus amount, in that order,
                        // into one line.
                        rows.add(getString(R.string.group_rank_row, row.getRank(), row.getNick_name(), row.getBonus_amount()));
                    }
                    ((ArrayAdapter<?>) ((ListView) view).getAdapter()).notifyDataSetChanged();
                }, new ErrorConsumer());
    }
}
