/*
 * Narrows the helper's parameter types and adds onLoadFinished, which ends paging through
 * setNoMoreData.
 */
package com.valrovo.corelib.customview;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.valrovo.corelib.adapter.AdapterWrapper;

/** A LoadMoreHelper over an AdapterWrapper. */
public class RefreshHelper extends LoadMoreHelper {
    /**
     * Declares nothing new, so implementors still supply doLoadMore and doRefresh.
     */
    public interface RefreshListener extends LoadMoreListener {
    }

    public RefreshHelper(RefreshListener listener, RecyclerView recyclerView, AdapterWrapper wrapper) {
        // The wrapper is already a HeaderFooterAdapter, so the parent reuses it and adds its
        // footer to it.
        super(listener, recyclerView, wrapper);
    }

    /** A load has ended; noMore ends paging. */
    public void onLoadFinished(boolean noMore, Context context, AlertDialog dialog, String code) {
        // Clears loading, then shows the end footer or hides it.
        setNoMoreData(noMore);
    }
}
