package com.valrovo.corelib.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Pages a list: gives the RecyclerView its adapter (and a vertical layout manager if it has none)
 * and asks for the next page when the list is scrolled to its end, until setNoMoreData(true).
 */
public class LoadMoreHelper {
    public interface OnLoadMoreListener {
        void doLoadMore();

        void doRefresh();
    }

    private boolean loading;
    private boolean noMore;

    public LoadMoreHelper(final OnLoadMoreListener listener, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!loading && !noMore && dy > 0 && !view.canScrollVertically(1)) {
                    loading = true;
                    listener.doLoadMore();
                }
            }
        });
    }

    /** A page has arrived; noMore ends paging. */
    public void setNoMoreData(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    /** A page failed: the next scroll to the end asks for it again. */
    public void loadFailed() {
        loading = false;
    }
}
