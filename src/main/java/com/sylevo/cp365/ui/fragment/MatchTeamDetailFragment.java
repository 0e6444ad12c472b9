/*
 * Shows two rosters side by side for one match, each split into a lineup list and a backup list.
 * onCreate reads the match type, play id and both team names. onViewCreated gives each list its
 * own RecyclerView adapter and writes the team names into the left and right labels according to
 * the match type. onActivityCreated runs after the view exists and starts loadLineups. That method
 * sends two fetchLineup requests with opposite flags and routes the first answer into each
 * adapter's setData and the second into setSecondData.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentTeamDetailBinder;
import com.sylevo.cp365.adapter.TeamMemberAdapter;
import com.sylevo.cp365.caibodata.MatchGroupData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.DefaultErrorConsumer;

import java.util.ArrayList;
import java.util.List;

public class MatchTeamDetailFragment extends BaseFragment {

    /**
     * Set in onCreateView; the loadLineups callbacks read its empty views and recycler views.
     */
    public FragmentTeamDetailBinder binding;
    private String playId;

    private TeamMemberAdapter lineupAdapter;
    private TeamMemberAdapter backupAdapter;
    private int matchType;

    /**
     * Hold the first request's result; the second* lists below hold the other request's result, so
     * loading one side never clears the other.
     */
    private List<MatchGroupData.DataBean.UserBean> lineupList = new ArrayList<>();
    private List<MatchGroupData.DataBean.UserBean> backupList = new ArrayList<>();

    private List<MatchGroupData.DataBean.UserBean> secondLineupList = new ArrayList<>();
    private List<MatchGroupData.DataBean.UserBean> secondBackupList = new ArrayList<>();

    private String homeName;
    private String guestName;

    /**
     * Packs the match type, play id and both team names under the keys onCreate reads.
     */
    public static MatchTeamDetailFragment newInstance(int type, String playId, String hName, String gName) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        bundle.putString("key_playid", playId);
        bundle.putString("h_name", hName);
        bundle.putString("g_name", gName);
        MatchTeamDetailFragment matchTeamDetailFragment = new MatchTeamDetailFragment();
        matchTeamDetailFragment.setArguments(bundle);
        return matchTeamDetailFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadLineups();
    }

    private void loadLineups() {
        // The flag comes from the match type. Type 1 sends "0" here and "1" in the second request;
        // any other type sends "1" here and "0" there. The two requests therefore always use
        // different flags.
        mAppClient.fetchLineup(this, playId, matchType == 1?"0":"1", data -> {
            // Either callback may arrive first, and both of them dismiss the loading indicator.
            dismissLoading();
            if (data.getData() != null) {
                if (data.getData() != null) {

                    // A list is shown only when it has players. A null or empty list leaves the
                    // empty view and recycler view as they were, and if the other request already
                    // filled that list, the recycler view stays visible.
                    if (data.getData().getLineup() != null && data.getData().getLineup().size() > 0) {
                        binding.lineupEmptyView.setVisibility(View.GONE);
                        binding.lineupRecyclerView.setVisibility(View.VISIBLE);
                        // Clearing before addAll replaces the previous result instead of appending
                        // to it.
                        lineupList.clear();
                        lineupList.addAll(data.getData().getLineup());
                        lineupAdapter.setData(lineupList);
                        lineupAdapter.notifyDataSetChanged();
                    }
                    if (data.getData().getBackup() != null && data.getData().getBackup().size() > 0) {
                        binding.backupEmptyView.setVisibility(View.GONE);
                        binding.backupRecyclerView.setVisibility(View.VISIBLE);
                        backupList.clear();
                        backupList.addAll(data.getData().getBackup());
                        backupAdapter.setData(backupList);
                        backupAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new DefaultErrorConsumer());

        // Same handling as the first request, except the result goes into each adapter's second
        // slot through setSecondData.
        mAppClient.fetchLineup(this, playId, matchType == 1?"1":"0", data -> {
            dismissLoading();
            if (data.getData() != null) {
                if (data.getData() != null) {

                    if (data.getData().getLineup() != null && data.getData().getLineup().size() > 0) {
                        binding.lineupEmptyView.setVisibility(View.GONE);
                        binding.lineupRecyclerView.setVisibility(View.VISIBLE);
                        secondLineupList.clear();
                        secondLineupList.addAll(data.getData().getLineup());
                        lineupAdapter.setSecondData(secondLineupList);
                        lineupAdapter.notifyDataSetChanged();
                    }
                    if (data.getData().getBackup() != null && data.getData().getBackup().size() > 0) {
                        binding.backupEmptyView.setVisibility(View.GONE);
                        binding.backupRecyclerView.setVisibility(View.VISIBLE);
                        secondBackupList.clear();
                        secondBackupList.addAll(data.getData().getBackup());
                        backupAdapter.setSecondData(secondBackupList);
                        backupAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new DefaultErrorConsumer());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are required, as newInstance writes them. A missing key_type reads as 0, which
        // matches neither label branch in onViewCreated.
        playId = bundle.getString("key_playid");
        matchType = bundle.getInt("key_type");
        homeName = getArguments().getString("h_name");
        guestName = getArguments().getString("g_name");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_detail, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each RecyclerView gets its own layout manager, because RecyclerView rejects a layout
        // manager that is already attached to another one.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext());
        binding.lineupRecyclerView.setLayoutManager(linearLayoutManager);
        lineupAdapter = new TeamMemberAdapter();
        binding.lineupRecyclerView.setAdapter(lineupAdapter);
        FullyLinearLayoutManager linearlayout = new FullyLinearLayoutManager(getContext());
        binding.backupRecyclerView.setLayoutManager(linearlayout);
        backupAdapter = new TeamMemberAdapter();
        binding.backupRecyclerView.setAdapter(backupAdapter);


        // Type 1 puts the home name on the left and type 2 puts the guest name there; any other
        // type leaves all four labels untouched.
        if (matchType == 1){
            binding.leftTeamName.setText(homeName);
            binding.rightTeamName.setText(guestName);

            binding.leftTeamLabel.setText(homeName);
            binding.rightTeamLabel.setText(guestName);
        } else if (matchType == 2) {
            binding.leftTeamName.setText(guestName);
            binding.rightTeamName.setText(homeName);

            binding.leftTeamLabel.setText(guestName);
            binding.rightTeamLabel.setText(homeName);
        }
    }
}
