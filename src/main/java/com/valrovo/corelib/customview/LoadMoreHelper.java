/*
 * Drives paging for a RecyclerView through one text footer row and two flags. A downward scroll
 * that reaches the last content row, or a tap on the footer, sets loading, shows the loading text
 * and calls doLoadMore. The caller must then report back through setNoMore, hideFooter or
 * loadMoreError, each of which clears loading and sets the footer. Until that report arrives no
 * further page is requested, and while noMore is true nothing is requested at all.
 */
package com.valrovo.corelib.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;

/**
 * Puts the adapter (wrapped in a HeaderFooterAdapter unless it is one) on the list with a footer
 * row, and asks the listener for the next page when the user scrolls to the last row.
 */
public class LoadMoreHelper {
    public interface LoadMoreListener {
        void doLoadMore();

        void doRefresh();
    }

    private final LoadMoreListener listener;
    private final TextView footer;
    /**
     * True from a request until the caller reports its outcome; it stops repeated scroll events
     * from requesting the same page twice.
     */
    private boolean loading;
    /**
     * Changed only through setNoMore; while it is true, neither scrolling nor tapping asks for a
     * page.
     */
    private boolean noMore;

    public LoadMoreHelper(LoadMoreListener listener, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.listener = listener;
        // An adapter that is already wrapped is reused, so its existing headers and footers stay
        // and this footer is added after them.
        HeaderFooterAdapter wrapper = adapter instanceof HeaderFooterAdapter ? (HeaderFooterAdapter) adapter : new HeaderFooterAdapter(adapter);
        footer = new TextView(recyclerView.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        // GONE, so the footer takes no space until a status is shown.
        footer.setVisibility(View.GONE);
        footer.setOnClickListener(v -> {
            // A tap loads only when idle and more pages remain, for example after a failure text
            // is shown.
            if (!loading && !noMore) {
                loadMore();
            }
        });
        wrapper.addFooterView(footer);
        // The scroll check below needs a LinearLayoutManager or a subclass of it, so one is
        // supplied when the list has none. Any other manager is kept, and then only the footer tap
        // can load.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(wrapper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                RecyclerView.LayoutManager manager = list.getLayoutManager();
                // The threshold is the last content row. With 2 headers, 10 rows and this footer
                // the count is 13, so 13 - 1 - 1 = 11 triggers once index 11 or a later one is
                // visible.
                if (dy > 0 && !loading && !noMore && manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= wrapper.getItemCount() - 1 - wrapper.getFooterCount()) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // The flag is set before calling out, so a listener that reports back synchronously still
        // leaves it cleared.
        loading = true;
        show(R.string.load_more_loading);
        listener.doLoadMore();
    }

    private void show(int text) {
        footer.setText(text);
        footer.setVisibility(View.VISIBLE);
    }

    /** A page arrived; true when it was the last one. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Cleared in both branches so the next scroll can request again when more pages remain.
        loading = false;
        if (noMore) {
            show(R.string.load_more_none);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setNoMore, as is loadMoreFinish; finishLoadMore matches hideFooter, and the three
     * fail names match loadMoreError.
     */
    public void setNoMoreData(boolean noMore) {
        setNoMore(noMore);
    }

    public void hideFooter() {
        // noMore keeps its value, so a finished list stays finished.
        loading = false;
        footer.setVisibility(View.GONE);
    }

    public void finishLoadMore() {
        hideFooter();
    }

    /** The page failed: the footer offers a retry on tap. */
    public void loadMoreError() {
        // With loading false, a further scroll to the end can also retry.
        loading = false;
        show(R.string.load_more_failed);
    }

    public void showLoadMoreFailed() {
        loadMoreError();
    }

    public void showLoadMoreError() {
        loadMoreError();
    }

    public void loadMoreFinish(boolean noMore) {
        setNoMore(noMore);
    }

    public void loadMoreFail() {
        loadMoreError();
    }
}
