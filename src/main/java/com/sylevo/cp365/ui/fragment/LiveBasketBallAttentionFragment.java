/*
 * Shows the user's followed basketball matches in a paged, sticky-header list. Data comes in
 * through loadMatches, which is triggered by pull-to-refresh, load-more, tapping the empty view,
 * lazy visibility and follow changes. The fragment keeps its own matches list next to the
 * adapter's data. Unfollows made here are sent on EventBus tagged with TAG; unfollows from
 * elsewhere arrive in onEvent and remove rows locally.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveBasketballAttentionBinder;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.event.AttentionChangeEvent;
import com.sylevo.cp365.event.BasketFollowEvent;
import com.sylevo.cp365.network.DataCallback;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.FloatParser;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveBasketBallAttentionFragment extends LazyLoadFragment implements OnFocusClickListener {
    public static final String TAG = LiveBasketBallAttentionFragment.class.getSimpleName();
    FragmentLiveBasketballAttentionBinder binding;
    /**
     * Holds the same items as the adapter and in the same order, because every load adds the same
     * response list to both.
     */
    List<LiveBasketballMatchData.DataBean> matches = new ArrayList<>();
    private LiveBasketballWithStickyHeaderAdapter adapter;
    private LoadMoreHelper loadMoreHelper;
    private boolean firstLoad = true;
    /**
     * Page number for the next load-more request, updated only after a successful response.
     */
    private int page;

    public static LiveBasketBallAttentionFragment newInstance() {
        Bundle args = new Bundle();
        LiveBasketBallAttentionFragment fragment = new LiveBasketBallAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFocusClick(String id, int matchId) {
        String userId = CaiboApp.getInstance().getAccount().userId;
        // The int argument is used as a position in matches, so it must be a valid index or get
        // throws IndexOutOfBoundsException.
        final LiveBasketballMatchData.DataBean match = matches.get(matchId);
        apiClient.changeAttention(userId, match.getPaly_id(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseStatusBean -> {
                    if (baseStatusBean != null && baseStatusBean.getCode().equals("0000")) {
                        showToast("取消关注成功");
                        EventBus.getDefault().post(new BasketFollowEvent(-1, -1));
                        // TAG is sent as the event source so this fragment's own onEvent ignores
                        // this change.
                        EventBus.getDefault().post(new AttentionChangeEvent("0", match.getPaly_id(), TAG));
                        // Both the adapter and the list remove by object, and only while the
                        // match is still in the list.
                        if (matches.remove(match)) {
                            adapter.removeItem(match);
                        }
                        if (matches.size() <= 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast("取消关注失败");
                    }
                }, new ErrorConsumer());
    }

    public void loadMatches(final boolean refresh) {
        if (isLoggedIn()) {
            binding.loginView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            // A refresh always asks for page 1; a load-more asks for the stored next page.
            final int requestPage = refresh ? 1 : page;
            apiClient.getLiveMatchList(this, "5", "", "0", "", getUserName(), "", requestPage, 20, 0, new DataCallback<LiveBasketballMatchData>() {

                        @Override
                        public void onSuccess(@NonNull LiveBasketballMatchData data) {
                            // Called for every response that reaches onSuccess, whatever its code,
                            // so the pull indicator never stays stuck.
                            binding.ptrFrame.refreshComplete();
                            if ("0000".equals(data.getCode())) {
                                if (data.getData() != null) {
                                    // On refresh both lists are emptied before the new page is
                                    // appended, so the same rows never appear twice.
                                    if (refresh) {
                                        matches.clear();
                                        adapter.clearData();
                                        if (data.getData().size() > 0) {
                                            binding.emptyView.setVisibility(View.GONE);
                                        } else {
                                            binding.emptyView.setVisibility(View.VISIBLE);
                                        }
                                        EventBus.getDefault().post(new BasketFollowEvent(0, FloatParser.toInt(data.getCount(), 0)));
                                    }

                                        // For example, a refresh requests page 1 and sets page to
                                        // 2, and the next load-more requests 2 and sets it to 3.
                                        page = requestPage + 1;
                                        matches.addAll(data.getData());
                                        adapter.addData(data.getData());
                                        // A full data change fires the observer set up in
                                        // onViewCreated, which makes the sticky headers get
                                        // rebuilt.
                                        adapter.notifyDataSetChanged();
                                        // Pages are requested 20 at a time, so a short page means
                                        // the end: 13 items turns load-more off, while 20 leaves
                                        // it on.
                                        loadMoreHelper.setNoMoreData(data.getData().size() < 20);
                                } else {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }, throwable -> {
                        // A failed load-more shows the helper's retry state; a failed refresh only
                        // stops the pull indicator.
                        if (!refresh) {
                            loadMoreHelper.showLoadMoreError();
                        } else {
                            binding.ptrFrame.refreshComplete();
                        }
            });
        } else {
            // When logged out, the login prompt replaces the content and the adapter is emptied.
            binding.loginView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.ptrFrame.refreshComplete();
            binding.contentLayout.setVisibility(View.GONE);
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLazyLoad() {
        // Visibility changes can arrive before onActivityCreated, when the binding and adapter may
        // not exist yet, so loading waits for both flags.
        if (activityCreated && visibleToUser) {
            loadMatches(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated in the fragment lifecycle, so the adapter and loadMoreHelper it
        // uses already exist.
        loadMatches(true);
        adapter.setAttentionListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_basketball_attention, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(AttentionChangeEvent event) {
        // Events this fragment posted itself are skipped because the list was already updated in
        // onFocusClick.
        if (!TAG.equals(event.getSource())) {
            // An unfollow ("0") removes the match locally; a follow reloads from the server.
            if ("0".equals(event.getFocus())) {
                for (int i = 0; i < matches.size(); i++) {
                    if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                        // The adapter removal comes before the list removal because it reads
                        // matches.get(i), which would give the next item once index i is removed.
                        adapter.removeItem(matches.get(i));
                        matches.remove(i);
                        if (matches.size() <= 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                loadMatches(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPtrFrame(binding.ptrFrame);
        // Pulling down reloads from page 1.
        binding.ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }
        });

        adapter = new LiveBasketballWithStickyHeaderAdapter();
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(decoration);//包含了粘性条目
        adapter.setMatchClickListener(() -> {
            logEvent("match_basketball_attention");
        });

        // notifyDataSetChanged triggers onChanged, so the header decoration rebuilds its headers
        // from the new data.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });

        // The helper watches the list's scrolling and calls back to load the next page or reload
        // from page 1.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMatches(false);
            }

            @Override
            public void doRefresh() {
                loadMatches(true);
            }
        }, binding.recyclerView, adapter);
        // Tapping the empty view retries a full refresh.
        binding.emptyView.setOnClickListener(view1 -> {
            loadMatches(true);
        });
    }
}
