/*
 * Lists a group's members in a RecyclerView and reloads them on start and on every pull-down.
 * load() fetches the list for the intent's groupId on an I/O thread. On the main thread it
 * replaces the shared users list, sets the count title and notifies the adapter. The adapter reads
 * users directly, so users is changed only on the main thread, right before notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityGroupUserListBinding;
import com.sylevo.caibo.databinding.GroupUserListBinding;
import com.sylevo.cp365.caibodata.MatchGroupUserListData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A group's members, the host first marked as such; pull to reload. */
public class GroupUserListActivity extends BaseActivity {
    /**
     * Owned by the activity and read by the adapter for every bind and count. It is replaced as a
     * whole on each applied reply, not appended to.
     */
    private final List<MatchGroupUserListData.DataBean> users = new ArrayList<>();
    private ActivityGroupUserListBinding binding;

    public static Intent newIntent(Context context, String groupId) {
        return new Intent(context, GroupUserListActivity.class).putExtra("groupId", groupId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_list);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new BaseRecyclerAdapter<GroupUserListBinding>(R.layout.item_group_user_list) {
            @Override
            protected void onBindItem(ViewHolder<GroupUserListBinding> holder, int position) {
                MatchGroupUserListData.DataBean user = users.get(position);
                holder.binding.setDataBean(user);
                // Members whose type is "1" show the type badge, and any other value, null
                // included, hides it. Setting both states matters because rows are recycled.
                holder.binding.type.setVisibility("1".equals(user.getType()) ? View.VISIBLE : View.GONE);
                // The default head image serves both while loading and when the URL fails.
                ImageLoader.loadImage(GroupUserListActivity.this, user.getHead(), holder.binding.header,
                        R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        });
        initPtrFrameLayout(binding.ptrLayout);
        // A pull-down runs the same load as the first start. The frame's spinner is stopped in
        // both the success path and the error path.
        binding.ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load();
            }
        });
        load();
    }

    private void load() {
        appClient.getGroupUsers(getIntent().getStringExtra("groupId"))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    binding.ptrLayout.refreshComplete();
                    // refreshComplete runs first so the spinner stops even when the reply is not
                    // applied. Only a code of "0000" with a non-null data list replaces the
                    // members. Any other reply leaves the old list and title on screen.
                    if ("0000".equals(list.getCode()) && list.getData() != null) {
                        users.clear();
                        users.addAll(list.getData());
                        // The title is filled with the member count as text, so 12 members put
                        // "12" into the group_members string.
                        binding.treasureTitle.setText(getString(R.string.group_members, String.valueOf(users.size())));
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, e -> {
                    binding.ptrLayout.refreshComplete();
                    new ErrorConsumer(this).accept(e);
                });
    }
}
