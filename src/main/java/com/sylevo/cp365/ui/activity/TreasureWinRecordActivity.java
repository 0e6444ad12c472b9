/*
 * Shows the user's prize-win records as a paged list with pull-to-refresh and load-more. Both
 * gestures go through loadMoreListener into loadData, which requests pages of 20 on an IO thread.
 * On the main thread it then rewrites the shared winRecords list, which WinRecordAdapter reads
 * directly, and notifies the adapter. The page field holds the next page to load; a refresh always
 * asks for page 1 and resets the list. Tapping a row opens the goods detail for that record's
 * issue and product number.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.cp365.caibodata.TreasureWinRecordData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.windo.common.CommonHelper;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.decoration.SpaceItemDecoration;
import com.valrovo.corelib.util.dialog.OnDialogClickListener;
import com.valrovo.expert.util.TextFormatter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TreasureWinRecordActivity extends BaseActivity {
    @BindView(com.sylevo.caibo.R.id.treasurerecord_empty_content)
    View emptyView;
    /**
     * Set after the first non-empty response has been checked, whether or not a dialog was shown,
     * so later pages and refreshes never prompt again in this activity instance.
     */
    boolean addressTipShown;
    LoadMoreHelper loadMoreHelper;
    @BindView(com.sylevo.caibo.R.id.treasurewinrecord_ptrframe)
    PtrFrameLayout mPtrFrameLayout;
    /**
     * Shared by reference with the adapter and only changed inside loadData's success callback,
     * which runs on the main thread.
     */
    ArrayList<TreasureWinRecordData.TreasureWinRecord> winRecords = new ArrayList<>();
    WinRecordAdapter adapter;
    /**
     * Next page to request on load-more; each success sets it to requestPage + 1, so the first
     * refresh leaves it at 2.
     */
    int page;

    /**
     * Routes LoadMoreHelper's load-more and the pull-to-refresh handler into loadData; onCreate
     * also uses doRefresh for the first load.
     */
    LoadMoreHelper.LoadMoreListener loadMoreListener = new LoadMoreHelper.LoadMoreListener() {
        @Override
        public void doLoadMore() {
            loadData(false);
        }

        @Override
        public void doRefresh() {
            loadData(true);
        }
    };


    // Asks once for a delivery address when the server reports none.
    public void checkReceiveAddress(String has_recv_addr) {
        // Only the string "0" opens the dialog, but the flag below is set for any value, so a
        // first page reporting an address suppresses the prompt for good.
        if (!addressTipShown) {
            if (has_recv_addr.equals("0")) {
                showConfirmDialog("请填写收货地址", getString(com.sylevo.caibo.R.string.common_tips),  new OnDialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Button index 1 opens the add-address screen; any other index does
                        // nothing here.
                        if (which == 1) {
                            Intent intent = new Intent(TreasureWinRecordActivity.this, TreasureAddAddressActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
            addressTipShown = true;
        }
    }

    /**
     * A refresh requests page 1 and replaces the list, otherwise the stored page is requested and
     * its records are appended; callbacks run on the main thread, so list and view updates happen
     * on the UI thread.
     */
    public void loadData(final boolean refresh) {
        final int requestPage = refresh ? 1 : page;
        apiClient.getTreasureWinRecords(getUserName(), requestPage, 20)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TreasureWinRecordData>() {
                        @Override
                        public void accept(TreasureWinRecordData result) {
                            // A null result returns without touching the list; the pull header and
                            // loading view are left to the completion action.
                            if (result == null) {
                                return;
                            }
                            // "0000" marks success; any other code shows the server message and,
                            // for load-more only, puts the helper into its failed state.
                            if (result.getCode().equals("0000")) {
                                // The page only advances on success, e.g. refreshing page 1 sets
                                // it to 2; a failed load-more keeps the same number, so the next
                                // attempt asks for that page again.
                                page = requestPage + 1;
                                if (refresh) {
                                    winRecords.clear();
                                    // Only a refresh decides the empty view; appended pages never
                                    // change it.
                                    emptyView.setVisibility(result.getData().size()==0?View.VISIBLE:View.GONE);
                                }
                                if (result.getData().size() > 0) {
                                    // Only the first record of each non-empty page is passed on,
                                    // and only the first such call can prompt.
                                    checkReceiveAddress(result.getData().get(0).getHas_recv_addr());
                                }
                                winRecords.addAll(result.getData());
                                adapter.notifyDataSetChanged();
                                // A page shorter than 20 is taken as the last, e.g. 13 records
                                // stops load-more; a full page of 20 keeps it enabled even if the
                                // next page turns out empty.
                                loadMoreHelper.setNoMoreData(result.getData().size() < 20 ? true : false);
                            } else {
                                showToast(result.getMessage());
                                if (!refresh) {
                                    loadMoreHelper.showLoadMoreFailed();
                                }
                            }
                        }
                    }, new ErrorConsumer(TreasureWinRecordActivity.this) {
                        @Override
                        public void accept(Throwable throwable) {
                            // ErrorConsumer's own handling runs first; the indicators are cleared
                            // here because the completion action does not run after an error.
                            super.accept(throwable);
                            mPtrFrameLayout.refreshComplete();
                            hideLoading();
                            if (!refresh) {
                                loadMoreHelper.showLoadMoreFailed();
                            }
                        }
                    },
                        new Action() {
                            @Override
                            public void run() {
                                // Clears the pull-to-refresh header and the initial loading view
                                // once the request completes.
                                mPtrFrameLayout.refreshComplete();
                                hideLoading();
                            }
                        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sylevo.caibo.R.layout.activity_treasurewinrecord);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 8 dp of transparent spacing between rows.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(this, DisplayUtil.dpToPx(8));
        spaceItemDecoration.setColorRes(com.sylevo.caibo.R.color.trans);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        adapter = new WinRecordAdapter(winRecords, new OnItemClickListener() {
            @Override
            public void onclick(View v, int position) {
                // Indexes the same winRecords list the adapter binds from, so the position matches
                // the tapped row.
                Intent intent = GoodsDetailsActivity.newIntent(TreasureWinRecordActivity.this, winRecords.get(position).getIssue(), winRecords.get(position).getProduct_no());
                TreasureWinRecordActivity.this.startActivity(intent);
            }
        });

        // Built after the adapter because the helper takes both the adapter and the RecyclerView.
        loadMoreHelper = new LoadMoreHelper(loadMoreListener, mRecyclerView, adapter);
        setupPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreListener.doRefresh();
            }
        });

        // Hidden again in loadData's completion or error callback.
        showLoading();

        // The first load goes through doRefresh so page 1 is requested and the empty view is
        // decided.
        loadMoreListener.doRefresh();
        CommonHelper.report(this, 36, null);
    }


    /**
     * Binds each record to a row: issue and product name, total and own participation counts,
     * winning number, picture, draw time and delivery state, plus an action button whose target
     * depends on send and product status. It holds the activity's list by reference, so
     * getItemCount follows every change loadData makes.
     */
    static class WinRecordAdapter extends RecyclerView.Adapter {
        TextFormatter textFormatter;
        ArrayList<TreasureWinRecordData.TreasureWinRecord> records;
        OnItemClickListener itemClickListener;

        public WinRecordAdapter(ArrayList<TreasureWinRecordData.TreasureWinRecord> records, OnItemClickListener listener) {
            this.records = records;
            this.textFormatter = new TextFormatter();
            this.itemClickListener = listener;
        }

        public WinRecordHolder createHolder(ViewGroup parent, int viewType) {
            return new WinRecordHolder(LayoutInflater.from(parent.getContext()).inflate(com.sylevo.caibo.R.layout.item_treasurewinrecord, parent, false));
        }

        public void bindHolder(WinRecordHolder holder, final int position) {
            final TreasureWinRecordData.TreasureWinRecord record = records.get(position);
            holder.tv_title.setText("第" + record.getIssue() + "期" + " " + record.getProduct_name());
            holder.tv_allcount.setText("总需：" + record.getTotal_number() + "人次");
            // The participation count is highlighted in #d43c33 at 11 sp through TextFormatter's
            // styled and render pair; the lucky number below uses the same style.
            holder.tv_currentcount.setText(textFormatter.render(
                    "本期夺宝：" +
                            textFormatter.styled("#d43c33", DisplayUtil.spToPx(11), record.getParticipation_time())
                            + "人次"
            ));

            holder.tv_luckynumber.setText(textFormatter.render("幸运号码：" + textFormatter.styled("#d43c33", DisplayUtil.spToPx(11), record.getBonus_number())));
            ImageLoader.load(holder.itemView.getContext(), record.getProduct_pic(), holder.img_head, -1, -1, new Transformation[0]);
            holder.tv_lotterytime.setText("揭晓时间：" + record.getLottery_time());
            // A send_status of "0" shows awaiting shipment and any other value shows shipped, but
            // the button appears only for "1", so e.g. "2" shows shipped with no button.
            holder.tv_logisticstate.setText(record.getSend_status().equals("0") ? "待发货" : "已发货");
            // Visibility is set in both branches because holders are recycled, and a reused row
            // would otherwise keep the previous record's button state.
            if (!record.getSend_status().equals("1")) {
                holder.tv_logistic.setVisibility(View.GONE);
            } else {
                holder.tv_logistic.setVisibility(View.VISIBLE);
                // Product type "0" opens VirtualityGoodsDetailActivity with issue and product
                // number; any other type opens TreasureShowLogisticsActivity with the issue alone.
                if (record.getProduct_type().equals("0")) {
                    holder.tv_logistic.setText("查看");
                    holder.tv_logistic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = VirtualityGoodsDetailActivity.newIntent(
                                    v.getContext(), record.getIssue(), record.getProduct_no());
                            v.getContext().startActivity(intent);
                        }
                    });
                } else {
                    holder.tv_logistic.setText("查看物流");
                    holder.tv_logistic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = TreasureShowLogisticsActivity.newIntent(v.getContext(), record.getIssue());
                            v.getContext().startActivity(intent);
                        }
                    });
                }
            }

            // Passes the bound position to the activity's listener; with a null listener taps on
            // the row do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onclick(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns a WinRecordHolder.
            bindHolder((WinRecordHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * ButterKnife fills the annotated views from the inflated item layout when the constructor
         * runs.
         */
        static class WinRecordHolder extends RecyclerView.ViewHolder {
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_img_head)
            ImageView img_head;
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_tv_logistic)
            TextView tv_logistic;
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_tv_title)
            TextView tv_title;
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_tv_allcount)
            TextView tv_allcount;
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_tv_currentcount)
            TextView tv_currentcount;
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_tv_luckynumber)
            TextView tv_luckynumber;
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_tv_lotterytime)
            TextView tv_lotterytime;
            @BindView(com.sylevo.caibo.R.id.treasurewinrecorditem_tv_logisticstate)
            TextView tv_logisticstate;

            public WinRecordHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
