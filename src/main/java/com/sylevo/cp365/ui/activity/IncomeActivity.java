/*
 * Shows a paged list of the user's income entries, with the total in a header row, optionally
 * filtered to one month. loadData fetches a page for the current date filter, replacing the list
 * on a refresh and appending otherwise. onCreate, pull-to-refresh and a newly picked month each
 * trigger a refresh, and LoadMoreHelper triggers an append. IncomeAdapter and the header/footer
 * wrapper share dataList, and page and date hold the paging and filter state between calls.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityIncomeBinding;
import com.sylevo.caibo.databinding.LayoutItemIncomeBinder;
import com.sylevo.cp365.caibodata.IncomeData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.ui.fragment.DatePickerFragment;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.decoration.SpaceItemDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivity extends BaseActivity {

    private ActivityIncomeBinding binding;
    /**
     * The next page to request once the first page has loaded.
     */
    private int page = 1;
    /**
     * Month filter sent with every request; it stays empty until a month is picked, then holds the
     * year and month joined by a dash.
     */
    private String date = "";
    private ArrayList<IncomeData.DataEntity> dataList = new ArrayList<>();
    private IncomeAdapter adapter;
    private LoadMoreHelper loadMoreHelper;
    private HeaderFooterAdapter headerFooterAdapter;
    /**
     * Total label inside the header view; it is assigned in initView and null-checked in loadData.
     */
    private TextView headerTotalView;



    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, IncomeActivity.class);
        return intent;
    }

    @SuppressLint("CheckResult")
    private void loadData(final boolean isRefresh) {
        // A refresh always restarts at page 1, for example after a new month is picked.
        final int requestPage = isRefresh ? 1 : page;
        appClient.getIncomeList(getUserName(), requestPage, 50, date)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The refresh indicator is stopped on both the success and error paths.
                    binding.ptrLayout.refreshComplete();
                    if (data != null) {
                        // Only the code "0000" counts as success; any other code shows the server
                        // message and leaves the list and page unchanged.
                        if ("0000".equals(data.getCode())) {
                            if (isRefresh) {
                                dataList.clear();
                                if (data.getData().size() > 0) {
                                    binding.empty.setVisibility(View.GONE);
                                    binding.ptrLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.empty.setVisibility(View.VISIBLE);
                                    binding.ptrLayout.setVisibility(View.GONE);
                                }
                            }
                            if (headerTotalView != null) {
                                // Each successful response overwrites the header with its total,
                                // including load-more pages.
                                headerTotalView.setText("收入总计￥" + data.getEarning());
                            }
                            // For example, a refresh sets page to 2; the next load-more requests
                            // page 2 and sets page to 3.
                            page = requestPage + 1;
                            dataList.addAll(data.getData());
                            adapter.notifyDataSetChanged();
                            // Pages hold 50 items, so a response with fewer than 50 marks the last
                            // page and stops further loading.
                            loadMoreHelper.setNoMoreData(data.getData().size() < 50);

                        } else {
                            showToast(data.getMessage());

                        }
                    }
                }, e -> {
                    binding.ptrLayout.refreshComplete();
                    // The load-more row is switched to its failed state and page is not advanced,
                    // so a retry asks for the same page.
                    loadMoreHelper.showLoadMoreFailed();
                    new ErrorConsumer().accept(e);
                });
    }

    private void initView() {
        adapter = new IncomeAdapter(dataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        SpaceItemDecoration des = new SpaceItemDecoration(this, 0);
        des.setColorRes(R.color.color_F2F2F2);
        binding.recyclerView.addItemDecoration(des);

        // Inflating with the RecyclerView as parent but attach set to false keeps the layout
        // params without adding the views yet.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_income_footer, binding.recyclerView, false);
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_header, binding.recyclerView, false);
        headerTotalView = (TextView) headerView.findViewById(R.id.tvHeader);

        // The wrapper shows the header and footer around IncomeAdapter's rows, and LoadMoreHelper
        // is attached to the wrapper rather than to the inner adapter.
        headerFooterAdapter = new HeaderFooterAdapter(adapter);
        headerFooterAdapter.addHeaderView(headerView);
        headerFooterAdapter.addFooterView(footerView);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {

            }
        }, binding.recyclerView, headerFooterAdapter);

        initPtrFrameLayout(binding.ptrLayout);
        binding.ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        // Tapping the month title opens the month picker.
        binding.treasureTitle.setOnClickListener(v -> showDatePicker());
    }

    private void showDatePicker() {
        // The picker's month is 0-based; the calendar month is sent without padding, so a
        // single-digit month gives one digit after the dash. Picking the month already in use
        // triggers no reload.
        DatePickerFragment datePickerFragment = new DatePickerFragment((view, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear + 1;
            String selectDate = String.valueOf(year).concat("-").concat(String.valueOf(month));
            // Comparing with the current filter avoids a second reload when the same month is
            // picked again.
            if (!TextUtils.equals(date, selectDate)) {
                // The filter is assigned before loadData, so the reload sends the new month and
                // restarts at page 1.
                date = selectDate;
                loadData(true);
                binding.treasureTitle.setText(String.valueOf(year).concat("年").concat(String.valueOf(month)).concat("月"));
            }
        });
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_income);
        initView();
        // Unlike a pull gesture, this first load is started directly rather than through the
        // refresh handler.
        loadData(true);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title label and its arrow are reset every time the screen resumes; a chosen month keeps its label.
        if (TextUtils.isEmpty(date)) {
            binding.treasureTitle.setText("全部");
        }
        binding.treasureTitle.setTextColor(Color.parseColor("#FFFFFF"));
        Drawable arrow_down = getResources().getDrawable(R.drawable.icon_arrow_down_white);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size here, or the arrow would have no size.
        arrow_down.setBounds(0, 0, arrow_down.getMinimumWidth(), arrow_down.getMinimumHeight());
        binding.treasureTitle.setCompoundDrawables(null, null, arrow_down, null);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Binds rows from the list it was given, which is the activity's dataList, so appended items
     * show up after notifyDataSetChanged.
     */
    public static class IncomeAdapter extends BaseRecyclerAdapter<LayoutItemIncomeBinder> {

        private List<IncomeData.DataEntity> data;

        public IncomeAdapter(List<IncomeData.DataEntity> data) {
            super(R.layout.layout_item_income);
            this.data = data;
        }

        @Override
        protected void onBindItem(ViewHolder<LayoutItemIncomeBinder> holder, int position) {
            IncomeData.DataEntity item = data.get(position);
            holder.binding.tvTime.setText(item.getCREATE_TIME());
            // The fee is shown as returned, after a yen sign, with no formatting.
            holder.binding.tvMoney.setText("¥" + item.getFEE());
            holder.binding.tvTitle.setText(item.getTITLE());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

}
