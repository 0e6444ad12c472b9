package com.valrovo.corelib.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Shows a list and asks for the next page when it is scrolled to its end, until there is no more. */
public class LoadMoreHelper {
    public interface OnLoadListener {
        void doRefresh();

        void doLoadMore();
    }

    private final OnLoadListener listener;
    private boolean loading;
    private boolean noMore;

    public LoadMoreHelper(OnLoadListener listener, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.listener = listener;
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!loading && !noMore && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    LoadMoreHelper.this.listener.doLoadMore();
                }
            }
        });
    }

    /** A page arrived; noMore: it was the last. */
    public void setNoMoreData(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    public void loadMoreFail() {
        loading = false;
    }
}
