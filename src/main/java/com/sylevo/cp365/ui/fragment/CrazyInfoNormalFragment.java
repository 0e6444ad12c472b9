/*
 * Shows one channel's posts as a paged list, loaded the first time the fragment is visible with
 * its activity created. newInstance stores the channel id, and onViewCreated reads it, builds the
 * list, adapter and load-more helper, then hooks pull-to-refresh. loadData requests pages of 10
 * through matchService, then replaces or extends dataList and advances page. Pull-to-refresh
 * resets page to 1 and load-more continues from it, so both paths share that counter. Scrolling
 * posts direction events on EventBus.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.callback.OnRecommendClickListener;
import com.sylevo.cp365.event.ScrollDirectionEvent;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.DataManager;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 正常频道列表
 */
public class CrazyInfoNormalFragment extends LazyLoadFragment {


    /**
     * Pull-to-refresh container; hideRefreshing checks it for null before ending the refresh
     * animation.
     */
    @BindView(R.id.ptr_crazyinfo_normal)
    PtrFrameLayout mPtrframlayout;


    RecommendAdapter recommendAdapter;

    LoadMoreHelper loadMoreHelper;

    /**
     * Created in initRecyclerView and handed to the adapter; loadData changes this same list in
     * place and then calls notifyDataSetChanged.
     */
    List<SportsHomeInfo.DataEntity> dataList;

    /**
     * Set after the first successful response; onLazyLoad checks it so the lazy first load runs
     * only until one load succeeds, while refresh and load-more ignore it.
     */
    boolean dataLoaded;

    /**
     * Read from the arguments in readArguments, or an empty string when the key is missing; sent
     * with every request and given to the adapter.
     */
    String channelId;

    private Handler handler;

    /**
     * Next page to request, starting at 1. Example: the first load asks for page 1 and leaves it
     * at 2, so load-more then asks for page 2.
     */
    int page = 1;

    /**
     * Stores the channel id under "channel_id", the key readArguments reads back in onViewCreated.
     */
    public static CrazyInfoNormalFragment newInstance(String channelId) {

        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        CrazyInfoNormalFragment fragment = new CrazyInfoNormalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs the request on the io scheduler, delivers on the main thread and ties the subscription
     * to the lifecycle. isLoadMore false replaces the list and true appends to it; every outcome
     * ends the refresh animation.
     */
    private void loadData(final boolean isLoadMore) {
        // The page size of 10 passed here is the same number the no-more check compares against.
        matchService.getSportsHomeInfo("1", channelId, "1", page, 10, "")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe((Consumer<SportsHomeInfo>) data -> {

                    // Only a non-null response with code "0000" changes state. Any other response
                    // leaves dataList, page and dataLoaded as they were and ends loading as failed.
                    if (null != data && TextUtils.equals("0000", data.getCode())) {

                        hideRefreshing();
                        dataLoaded = true;

                        // Incremented before a refresh clears the list, so a refresh that reset
                        // page to 1 leaves it at 2.
                        page += 1;
                        // A first load or a refresh drops the old rows so the list holds only this
                        // response's page.
                        if (!isLoadMore) {
                            dataList.clear();
                        }
                        // Example: a response with 7 items marks the list as having no more pages;
                        // a full 10 keeps load-more enabled.
                        dataList.addAll(data.getData());
                        recommendAdapter.notifyDataSetChanged();
                        // 不足一页时不再加载更多
                        loadMoreHelper.setNoMore(data.getData().size() < 10);
                    } else {
                        hideRefreshing();
                        loadMoreHelper.loadMoreError();
                    }

                }, new ErrorConsumer(getActivity()) {
                    // The base ErrorConsumer handles the throwable first; page is not advanced, so
                    // the next load-more asks for the same page again.
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        hideRefreshing();
                        loadMoreHelper.loadMoreError();
                    }
                });


    }


    private void readArguments() {

        channelId = getArguments().getString("channel_id", "");
    }


    /**
     * Must run before any loadData call, because loadData uses the dataList, adapter and
     * loadMoreHelper made here.
     */
    private void initRecyclerView() {

        dataList = new ArrayList<>();


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A positive dy posts "0", a negative dy posts "1", and dy of 0 posts nothing.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 通知滚动方向
                if (dy > 0) {
                    EventBus.getDefault().post(new ScrollDirectionEvent("0", ""));
                } else if (dy < 0) {
                    EventBus.getDefault().post(new ScrollDirectionEvent("1", ""));
                }
            }
        });

        recommendAdapter = new RecommendAdapter(getActivity(), dataList, channelId, new OnRecommendClickListener() {
            @Override
            public void onItemClick(int pos) {

                // pos indexes dataList, the same list the adapter displays.
                startActivity(CrazyInfoDetailsActivity.getPostIntent(getActivity(), dataList.get(pos).getPost_id()));
            }

            @Override
            public void onOtherClick(int pos) {

            }
        });


        mRecyclerView.setAdapter(recommendAdapter);

        // Reaching the end of the list calls loadData(true); doRefresh stays empty because refresh
        // goes through the PtrFrameLayout handler.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(true);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, recommendAdapter);

    }

    private void hideRefreshing() {
        if (null != mPtrframlayout) {
            mPtrframlayout.refreshComplete();
        }
    }


    @Override
    protected void onLazyLoad() {
        if (!dataLoaded && visibleToUser && activityCreated) {
            loadData(false);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crazyinfo_normal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: channelId must be read before the adapter is built with it, and the
        // list must exist before refresh can call loadData.
        readArguments();
        initRecyclerView();
        initPtrFrameLayout(mPtrframlayout);


        mPtrframlayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Back to the first page; loadData(false) then clears the list once the response
                // succeeds.
                page = 1;

                loadData(false);

            }
        });

    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();

        // The adapter is null if this runs before the view was created, and in that case
        // DataManager is also left alone.
        if (null != recommendAdapter) {
            recommendAdapter.onHide();
            DataManager.getInstance().clear();
        }

    }
}
