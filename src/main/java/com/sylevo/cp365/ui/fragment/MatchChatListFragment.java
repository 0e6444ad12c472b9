/*
 * Lists the chat groups of one match. onCreateView inflates the data-bound layout and attaches a
 * BaseRecyclerAdapter that reads the shared groups list. onViewCreated then requests the groups
 * for the play_id argument and, on a 0000 code with data, replaces the list and refreshes the
 * adapter. Each row binds the group bean, the member count and the logo, and opens the group's
 * detail screen on a tap.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentChatListBinder;
import com.sylevo.caibo.databinding.GroupListBinding;
import com.sylevo.cp365.caibodata.MatchChatListData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.ui.activity.GroupDetailActivity;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The chat groups of one match; a tap opens the group's chat. */
public class MatchChatListFragment extends BaseFragment {
    /**
     * Shared by the adapter and the response handler; it is changed in place on the main thread,
     * so the adapter always sees the current contents.
     */
    private final List<MatchChatListData.DataBean> groups = new ArrayList<>();
    /**
     * Kept so the response handler can refresh the adapter; it is set in onCreateView, before the
     * request starts.
     */
    private RecyclerView list;

    public static MatchChatListFragment newInstance(String playId) {
        MatchChatListFragment fragment = new MatchChatListFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentChatListBinder binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false);
        list = binding.getRoot().findViewById(R.id.chat_group_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given only the row layout, and the item count and row contents come from
        // groups.
        list.setAdapter(new BaseRecyclerAdapter<GroupListBinding>(R.layout.item_group_list) {
            @Override
            protected void onBindItem(ViewHolder<GroupListBinding> holder, int position) {
                MatchChatListData.DataBean group = groups.get(position);
                // The bean goes to the row binding for its own fields, while the member count and
                // image are set by hand below.
                holder.binding.setDataBean(group);
                // group_members formats the group's user count, for example 12, into the member
                // label.
                holder.binding.num.setText(getString(R.string.group_members, group.getUserCount()));
                // The logo loads into the header view, with the default head icon passed for both
                // of the loader's fallback arguments.
                ImageLoader.loadImage(getContext(), group.getLogo(), holder.binding.header, R.drawable.ic_head_default_icon, R.drawable.ic_head_default_icon);
                // The listener captures this row's group, so when a recycled row is bound again it
                // is replaced with the new group's ids.
                holder.itemView.setOnClickListener(v -> startActivity(GroupDetailActivity.newIntent(getContext(), group.getGroupId(), group.getTencentId())));
            }

            @Override
            public int getItemCount() {
                return groups.size();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is bound to the lifecycle, fetched on io and handled on the main thread.
        matchService.getMatchGroups(getArguments().getString("play_id"))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Any other code, or null data, keeps the groups already shown.
                    if ("0000".equals(data.getCode()) && data.getData() != null) {
                        groups.clear();
                        groups.addAll(data.getData());
                        list.getAdapter().notifyDataSetChanged();
                    }
                }, new ErrorConsumer());
    }
}
