/*
 * Shows the past draw results for one product in a paged list with pull-to-refresh and load-more.
 * loadData requests 20 records for the page in pageIndex, and each success advances pageIndex. A
 * refresh resets pageIndex to 1 and replaces historyList, while a load-more appends to it. The
 * adapter holds the same historyList and productNum, and each row opens the goods detail screen
 * for its issue.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ToAnnounce;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ToAnnounceActivity extends BaseActivity {
    @BindView(R.id.ptr_toannounce)
    PtrFrameLayout mPtrFrameLayout;
    LoadMoreHelper loadMoreHelper;
    /**
     * Read from the "productNum" extra in onCreate before initViews runs, so the adapter receives
     * the real value.
     */
    String productNum = "";
    /**
     * Next page to request, counting from 1; reset to 1 on pull-to-refresh.
     */
    int pageIndex = 1;
    List<ToAnnounce.HistoryListEntity> historyList;
    ToAnnounceAdapter adapter;

    public static Intent newIntent(Context context, String productNumber) {
        Intent intent = new Intent(context, ToAnnounceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productNum", productNumber);
        intent.putExtras(bundle);
        return intent;
    }

    private void loadData(final boolean isLoadMore) {
        // The page size is 20, and the same number decides below when the list is finished.
        // compose(bindToLifecycle()) ties the request to the activity lifecycle.
        apiClient.getToAnnounceList(productNum, String.valueOf(20), String.valueOf(pageIndex))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ToAnnounce>() {
                    @Override
                    public void accept(ToAnnounce toAnnounce) {
                        // Advanced only on success, so after a failure the next load-more requests
                        // the same page index again.
                        pageIndex++;
                        // On refresh, the old rows are cleared only after the new page arrives, so
                        // a failed refresh keeps showing the previous list.
                        if (!isLoadMore) {
                            mPtrFrameLayout.refreshComplete();
                            historyList.clear();
                        }
                        historyList.addAll(toAnnounce.getHistoryList());
                        // Fewer than 20 rows marks the last page: 13 rows turn load-more off,
                        // while exactly 20 leave it on and the next page may come back empty.
                        loadMoreHelper.setNoMoreData(toAnnounce.getHistoryList().size() < 20);
                        adapter.notifyDataSetChanged();
                        mPtrFrameLayout.refreshComplete();
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // A failure stops the refresh indicator and shows the load-more failure
                        // state; pageIndex is left unchanged.
                        mPtrFrameLayout.refreshComplete();
                        loadMoreHelper.showLoadMoreFailed();
                    }
                });
    }

    private void initViews() {
        // Created before the adapter, so the adapter and loadData work on the same list instance.
        historyList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        setupPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 before loadData(false) makes the reply replace the list
                // rather than append to it.
                pageIndex = 1;
                loadData(false);
            }
        });
        adapter = new ToAnnounceAdapter(this, historyList, productNum);
        mRecyclerView.setAdapter(adapter);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            // Only load-more is forwarded here; refreshing is driven by the PtrFrameLayout handler
            // above.
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                loadMore();
            }
        }, mRecyclerView, adapter);
    }

    private void loadMore() {
        loadData(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toannounce);
        setTitle("往期揭晓");
        productNum = getIntent().getExtras().getString("productNum");
        initViews();
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    static class ToAnnounceAdapter extends RecyclerView.Adapter {
        String productNum;
        List<ToAnnounce.HistoryListEntity> historyList;
        Context context;

        public ToAnnounceAdapter(Context context, List<ToAnnounce.HistoryListEntity> historyList, String productNum) {
            this.context = context;
            this.historyList = historyList;
            this.productNum = productNum;
        }

        /**
         * Called from onCreateViewHolder. Every row uses item_toannounce and a
         * ToAnnounceViewHolder, which is why onBindViewHolder can cast without checking the view
         * type.
         */
        public ToAnnounceViewHolder createItemView(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_toannounce, parent, false);
            return new ToAnnounceViewHolder(itemView);
        }

        public void bindItemView(ToAnnounceViewHolder holder, int position) {
            final ToAnnounce.HistoryListEntity entity = historyList.get(position);
            ImageLoader.loadImage(context, entity.getUrl(), holder.headerImage, R.drawable.default_header, -1);

            holder.username.setText(entity.getNick_name());
            // Without a position the line is "IP:" plus the IP; with a position it is the
            // position, a space, then "IP:" and the IP.
            holder.address.setText(TextUtils.isEmpty(entity.getPosition()) ? "IP:" + entity.getIp() : entity.getPosition() + " IP:" + entity.getIp());
            String number = "本期夺宝:" + entity.getCurrentCount() + "人次";
            SpannableStringBuilder numberBuilder = new SpannableStringBuilder(number);
            // Only the count is colored: the span starts after the five-character prefix "本期夺宝:"
            // and ends after the count, so a count of "12" covers characters 5 to 7. The
            // lucky-number span below runs from the end of its prefix to the end of the text.
            numberBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#D43C33")), "本期夺宝:".length(), "本期夺宝:".length() + entity.getCurrentCount().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.number.setText(numberBuilder);
            String LuckyNumber = "幸运号码:" + entity.getLucky_number();
            SpannableStringBuilder LuckyNumberBuilder = new SpannableStringBuilder(LuckyNumber);
            LuckyNumberBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#D43C33")), "幸运号码:".length(), LuckyNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.luckyNumber.setText(LuckyNumberBuilder);

            holder.issue.setText("第" + entity.getIssue() + "期");
            holder.openTime.setText("揭晓时间:" + entity.getIssueDate());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens goods details with this row's issue and the list's product number.
                    context.startActivity(GoodsDetailsActivity.newIntent(context, entity.getIssue(), productNum));
                }
            });
        }

        @Override
        public int getItemCount() {
            return historyList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((ToAnnounceViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        static class ToAnnounceViewHolder extends RecyclerView.ViewHolder {
            ImageView headerImage;
            TextView username;
            TextView address;
            TextView number;
            TextView luckyNumber;
            TextView openTime;
            TextView issue;

            public ToAnnounceViewHolder(View itemView) {
                super(itemView);
                headerImage = (ImageView) itemView.findViewById(R.id.toanounceitem_image_header);
                username = (TextView) itemView.findViewById(R.id.tv_username);
                address = (TextView) itemView.findViewById(R.id.tvAddress);
                number = (TextView) itemView.findViewById(R.id.tvNumber);
                luckyNumber = (TextView) itemView.findViewById(R.id.tvLuckyNumber);
                openTime = (TextView) itemView.findViewById(R.id.tv_jxtime);
                issue = (TextView) itemView.findViewById(R.id.tv_issue);
            }
        }
    }
}
