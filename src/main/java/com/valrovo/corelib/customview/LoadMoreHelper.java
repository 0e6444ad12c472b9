package com.valrovo.corelib.customview;

import android.support.v7.widget.RecyclerView;

/**
 * Puts the adapter on the list and asks the listener for the next page when the list is scrolled to
 * its end, until told there is no more. A request is outstanding until setNoMoreData or
 * showLoadMoreError answers it.
 */
public class LoadMoreHelper {
    public interface LoadMoreListener {
        void doLoadMore();

        void doRefresh();
    }

    private boolean noMore;
    private boolean loading;

    public LoadMoreHelper(LoadMoreListener listener, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !loading && !noMore && !view.canScrollVertically(1)) {
                    loading = true;
                    listener.doLoadMore();
                }
            }
        });
    }

    public void setNoMoreData(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    public void showLoadMoreError() {
        loading = false;
    }
}
