/*
 * Shows the groups matching a search keyword passed in the launching intent. onCreate builds the
 * list and its adapter, then loadGroups asks apiClient for matches on an IO thread and handles the
 * answer on the main thread. The activity and its GroupAdapter share one ArrayList, so the
 * callback refills that list in place and notifies the adapter rather than handing it new data. An
 * empty answer or a code other than "0000" hides the list and shows the empty text instead.
 * Tapping a row opens GroupInfoActivity for that group.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.FindGroupData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FindGroupResultActivity extends BaseActivity {

    /**
     * Same instance the adapter reads from; it is created once in onCreate and afterwards only
     * cleared and refilled, never replaced.
     */
    private ArrayList<FindGroupData.DataBean> groups;
    private GroupAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Builds the launch intent; the search keyword travels under "key_name", which onCreate reads
     * back to start the search.
     */
    public static Intent newIntent(Context context, String name) {
        Intent intent = new Intent(context, FindGroupResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_name", name);
        intent.putExtras(bundle);
        return intent;
    }

    private void loadGroups(String keyword) {
        apiClient.searchGroups(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindGroupData>() {
                    @Override
                    public void accept(FindGroupData data) {
                        // Only code "0000" counts as success; anything else, or a null answer,
                        // takes the failure branch below and shows the empty text.
                        if (data != null && data.getCode().equals("0000")) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Clearing before adding replaces the old results instead of
                                // appending to them, and one notifyDataSetChanged covers the whole
                                // swap.
                                groups.clear();
                                groups.addAll(data.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // 空
                                mRecycler.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // 加载失败
                            mRecycler.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        // The base ErrorConsumer handles the error first, then the loading
                        // indicator is dismissed.
                        super.accept(e);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_group_result);
        findViewById(R.id.return_iv).setOnClickListener(v -> finish());
        // The list must exist before the adapter is built around it and before loadGroups, whose
        // callback writes into it.
        groups = new ArrayList<>();

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupAdapter(groups);
        mRecycler.setAdapter(adapter);

        loadGroups(getIntent().getExtras().getString("key_name"));
    }

    class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
        private ArrayList<FindGroupData.DataBean> items;

        public GroupAdapter(ArrayList<FindGroupData.DataBean> items) {
            this.items = items;
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_find_group, parent, false);
            return new GroupViewHolder(itemview);
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            FindGroupData.DataBean data = items.get(position);
            ImageLoader.loadImage(holder.logo.getContext(), data.getLogo(), holder.logo, R.drawable.ic_head_default_icon, -1);
            holder.name.setText(data.getName());
            // The member count is wrapped in parentheses, so 12 is shown as "(12)".
            holder.count.setText("(" + data.getUser_count() + ")");

            holder.description.setText(data.getDescription());

            // Both branches set the live-race row's visibility because holders are recycled;
            // without the else a row with no status could keep the previous group's league and
            // status.
            if (!TextUtils.isEmpty(data.getStatus())) {
                holder.liveRaceLayout.setVisibility(View.VISIBLE);
                holder.leagueName.setText(data.getLeagueName());
                holder.raceName.setText(data.getStatus());
            } else {
                holder.liveRaceLayout.setVisibility(View.GONE);
            }
            // The listener captures this row's data, so the tap opens the group bound here,
            // passing its id and the constant 1.
            holder.itemView.setOnClickListener(v -> {
                GroupInfoActivity.start(v.getContext(), data.getGroup_id(), 1);
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class GroupViewHolder extends RecyclerView.ViewHolder {
            private ImageView logo;
            private TextView name;
            private TextView count;
            private TextView description;
            private LinearLayout liveRaceLayout;
            private TextView leagueName;
            private TextView raceName;

            public GroupViewHolder(View view) {
                super(view);
                logo = view.findViewById(R.id.iv_head);
                name = view.findViewById(R.id.tv_name);
                count = view.findViewById(R.id.tv_num);
                description = view.findViewById(R.id.tv_content);
                liveRaceLayout = view.findViewById(R.id.ll_live_race);
                leagueName = view.findViewById(R.id.tv_league_name);
                raceName = view.findViewById(R.id.tv_race_name);
            }
        }
    }
}
