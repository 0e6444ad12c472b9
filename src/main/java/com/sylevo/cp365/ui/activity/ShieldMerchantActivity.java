/*
 * Shows the user's shielded merchants as a paged list with pull-to-refresh and load-more.
 * LoadMoreHelper calls refreshListener, and both of its paths lead to loadShields. loadShields
 * requests 20 rows per page and then replaces or extends merchantList, which the adapter reads. A
 * RefreshEvent from the event bus reloads the list from page 1.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.ShieldMerchantAdapter;
import com.sylevo.cp365.event.RefreshEvent;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.decoration.SpaceItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ShieldMerchantActivity extends BaseActivity {
    ShieldMerchantAdapter shieldAdapter;
    LoadMoreHelper pageHelper;
    /**
     * ShieldMerchantAdapter holds this same list, so it is cleared and filled in place.
     */
    ArrayList<ShieldMerchantListData.MerchantData> merchantList = new ArrayList<>();

    /**
     * This is the next page to request. A refresh requests page 1, and the index moves past the
     * requested page only after a successful response.
     */
    int pageIndex = 0;
    LoadMoreHelper.LoadMoreListener refreshListener = new LoadMoreHelper.LoadMoreListener() {

        @Override
        public void doRefresh() {
            loadShields(true);
        }

        @Override
        public void doLoadMore() {
            loadShields(false);
        }
    };

    /**
     * A refresh requests page 1, and a load-more requests pageIndex. For example, after a refresh
     * succeeds pageIndex is 2, so the next load-more asks for page 2 and, on success, sets
     * pageIndex to 3. bindToLifecycle ties the request to the activity's lifecycle.
     */
    public void loadShields(boolean refresh) {
        String userName = CaiboApp.getInstance().getAccount().userName;
        final int page = refresh ? 1 : pageIndex;
        apiClient.getShieldMerchantList(userName, 20, page)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShieldMerchantListData>() {
                    @Override
                    public void accept(ShieldMerchantListData shieldMerchantListData) {
                        closeLoading();
                        // Any other status only hides the loading view, and the list and page
                        // index stay unchanged.
                        if (shieldMerchantListData.getStatus().equals("0000")) {
                            pageIndex = page + 1;

                            if (refresh) {
                                merchantList.clear();
                            }
                            merchantList.addAll(shieldMerchantListData.getShieldList());
                            // A page shorter than the 20 rows requested is treated as the last
                            // one. For example, 13 rows turns load-more off, while exactly 20
                            // leaves it on, so the next request may return no rows.
                            pageHelper.setNoMoreData(shieldMerchantListData.getShieldList().size() < 20);
                            shieldAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        closeLoading();
                        // Only a failed load-more is reported to the helper as a load-more error.
                        // A failed refresh just hides the loading view after ErrorConsumer has
                        // handled the error.
                        if (!refresh) {
                            pageHelper.loadMoreError();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shieldmerchant);
        shieldAdapter = new ShieldMerchantAdapter(merchantList);
        pageHelper = new LoadMoreHelper(refreshListener, mRecyclerView, shieldAdapter);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(this, 0);
        itemDecoration.setColorRes(R.color.addcard_divider);
        mRecyclerView.addItemDecoration(itemDecoration);
        showLoading();
        // The first load goes through doRefresh so that page 1 is requested.
        refreshListener.doRefresh();

    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        refreshListener.doRefresh();
    }
}
