/*
 * Shows a group loaded by id from the intent: name, id, description, member count, logo and a
 * horizontal row of members. load fills the group field and refills the users list that the row's
 * adapter reads, then tells the adapter to redraw. The main button does nothing until a group has
 * loaded. After that, it sends a visitor to login, takes a member into the group's chat, or asks
 * the server to join and then loads the page again. Each request runs on the io scheduler, and its
 * reply is handled on the main thread.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityGroupInfoBinding;
import com.sylevo.caibo.databinding.GroupInfoUserBinding;
import com.sylevo.cp365.caibodata.GroupInfoData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A group's page: name, id, description and some members. A member enters the group's chat from
 * here; anyone else joins first (a visitor is sent to login).
 */
public class GroupInfoActivity extends BaseActivity {
    private ActivityGroupInfoBinding binding;
    /**
     * Shared with the adapter: getItemCount and onBindItem read it directly, so it must only
     * change on the main thread and be followed by a notify call.
     */
    private final List<GroupInfoData.DataBean.JoinUserBean> users = new ArrayList<>();
    /**
     * Stays null until the first successful load; onAddState checks for that, and isMember relies
     * on it being set.
     */
    private GroupInfoData.DataBean group;

    public static void start(Context context, String groupId, int from) {
        context.startActivity(new Intent(context, GroupInfoActivity.class).putExtra("groupId", groupId).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_info);
        binding.returnIv.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new BaseRecyclerAdapter<GroupInfoUserBinding>(R.layout.item_group_info_user) {
            @Override
            protected void onBindItem(ViewHolder<GroupInfoUserBinding> holder, int position) {
                // The position is always below users.size(), because getItemCount returns that
                // size.
                holder.binding.setJoinUser(users.get(position));
                ImageLoader.loadImage(GroupInfoActivity.this, users.get(position).getHead(), holder.binding.header,
                        R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        });
        // Uses the id from the intent, so the member list opens even before or without a
        // successful load.
        binding.groupMemNum.setOnClickListener(v -> startActivity(GroupUserListActivity.newIntent(this, getIntent().getStringExtra("groupId"))));
        binding.addState.setOnClickListener(v -> onAddState());
        load();
    }

    private void load() {
        // Network work runs on the io scheduler and the reply on the main thread, so the binding
        // and the list are only touched on the UI thread.
        appClient.getGroupInfo(getIntent().getStringExtra("groupId"), getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // A non-"0000" code or missing data shows the message and keeps the previous
                    // group and members.
                    if (!"0000".equals(info.getCode()) || info.getData() == null) {
                        showToast(info.getMessage());
                        return;
                    }
                    group = info.getData();
                    binding.groupName.setText(group.getName());
                    binding.groupId.setText(getString(R.string.group_id, group.getGroup_id()));
                    binding.groupDesc.setText(group.getDescription());
                    binding.groupMemNum.setText(getString(R.string.group_members, group.getUser_count()));
                    ImageLoader.loadImage(this, group.getLogo(), binding.homepageHeadIv, R.drawable.ic_head_default_icon, R.drawable.ic_head_default_icon);
                    // Shows "enter" for a member and "join" otherwise; after a successful join,
                    // load runs again and can switch the text.
                    binding.addState.setText(isMember() ? R.string.group_enter : R.string.group_join);
                    // Cleared before refilling so a reload replaces the members instead of
                    // appending them; a null join_user leaves the row empty.
                    users.clear();
                    if (group.getJoin_user() != null) users.addAll(group.getJoin_user());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }, new ErrorConsumer(this));
    }

    private boolean isMember() {
        // Only a user_status of exactly "1" counts as a member; any other value, or null, does
        // not.
        return "1".equals(group.getUser_status());
    }

    private void onAddState() {
        // A tap before the first load, or after a failed load, is ignored.
        if (group == null) {
            return;
        }
        if (!isLogin()) {
            LoginIntents.toLogin(this);
        } else if (isMember()) {
            // Passes both the group id and the Tencent id, which the detail screen needs to open
            // the chat.
            startActivity(GroupDetailActivity.newIntent(this, group.getGroup_id(), group.getTencent_id()));
        } else {
            appClient.joinGroup(group.getGroup_id(), getUserName())
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        showToast(status.getMessage());
                        // The message is shown whatever the result; only a "0000" code reloads the
                        // page so the new membership shows.
                        if ("0000".equals(status.getCode())) load();
                    }, new ErrorConsumer(this));
        }
    }
}
