/*
 * Shows a paged list of either browse history or favorites, chosen by the record type passed in
 * the start intent. Pull-to-refresh calls loadData(true), which requests page 1 and replaces the
 * list. LoadMoreHelper calls loadData(false) to append the next page. Both paths share dataList
 * with WorldCupNewsAdapter and share the page counter, which advances only after a successful
 * response.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityHistoryBinding;
import com.sylevo.cp365.adapter.WorldCupNewsAdapter;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.decoration.SpaceItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {

    /**
     * The next page to request once the first page has loaded.
     */
    private int page = 1;
    private ArrayList<SportsHomeInfo.DataEntity> dataList = new ArrayList<>();
    private WorldCupNewsAdapter adapter;
    private ActivityHistoryBinding binding;
    private LoadMoreHelper loadMoreHelper;
    private int recordType;


    /**
     * A record type of 1 opens the browse history; any other value opens the favorites.
     */
    public static void start(Context context, int recordType) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("key_type", recordType);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void loadData(final boolean isRefresh) {
        // A refresh always restarts at page 1 whatever page currently holds.
        final int requestPage = isRefresh ? 1 : page;
        // type 1 loads the browse history, any other type the favorites
        (recordType == 1 ? appClient.getBrowseHistory(getUserName(), requestPage, 50)
                : appClient.getFavorites(getUserName(), requestPage, 50))
                .compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(info -> {
                    // The pull indicator is stopped before the response is checked, so it ends
                    // even when the server reports an error.
                    binding.ptrLayout.refreshComplete();
                    if (info != null) {
                        // Only the code "0000" counts as success; any other code shows the server
                        // message and leaves the list and page unchanged.
                        if ("0000".equals(info.getCode())) {
                            if (isRefresh) {
                                dataList.clear();
                                // The empty view is switched only on a refresh, so a load-more
                                // that returns no items does not hide the list.
                                if (info.getData().size() > 0) {
                                    binding.empty.setVisibility(View.GONE);
                                    binding.ptrLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.empty.setVisibility(View.VISIBLE);
                                    binding.ptrLayout.setVisibility(View.GONE);
                                }
                            }
                            // For example, a refresh sets page to 2; the next load-more requests
                            // page 2 and sets page to 3.
                            page = requestPage + 1;
                            dataList.addAll(info.getData());
                            adapter.notifyDataSetChanged();
                            // Pages hold 50 items, so a shorter page marks the end. A full final
                            // page keeps load-more enabled, and the empty page that follows then
                            // turns it off.
                            loadMoreHelper.setNoMore(info.getData().size() < 50);

                        } else {
                            showToast(info.getMessage());
                        }
                    }
                }, error -> {
                    binding.ptrLayout.refreshComplete();
                    // The page counter is not advanced here, so the next load-more retries the
                    // same page.
                    new ErrorConsumer().accept(error);
                });
    }

    private void initView() {
        if (recordType == 1) {
            setTitle("最近浏览");
        } else {
            setTitle("我的收藏");
        }

        adapter = new WorldCupNewsAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        SpaceItemDecoration des = new SpaceItemDecoration(this, 0);
        des.setColorRes(R.color.color_F2F2F2);

        binding.recyclerView.addItemDecoration(des);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {

            }
        }, binding.recyclerView, adapter);

        initPtrFrameLayout(binding.ptrLayout);
        binding.ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        // The automatic refresh calls onRefreshBegin and performs the first load, so onCreate does
        // not call loadData itself.
        binding.ptrLayout.autoRefresh(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        // Defaults to browse history when no type was passed.
        recordType = getIntent().getIntExtra("key_type", 1);
        initView();
    }

    @Override
    public void onStop() {
        // When the screen stops, the no-more flag is cleared and any pull-to-refresh still in
        // progress is ended.
        super.onStop();
        if (loadMoreHelper != null) {
            loadMoreHelper.setNoMore(false);
        }
        if (binding.ptrLayout != null) {
            binding.ptrLayout.refreshComplete();
        }

    }


}
