/*
 * Shows one flat list made of header views, then the wrapped adapter's rows, then footer views.
 * Positions are shifted by the header count in both directions: the inner adapter's change events
 * are forwarded with the offset added, and binds are passed down with it subtracted. Header and
 * footer view types are a large base plus the view's index, so the inner adapter's own types must
 * stay below 100000. Headers and footers are plain views that are never bound.
 */
package com.valrovo.corelib.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Wraps a list adapter with fixed header views above its rows and footer views below them. */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each header or footer type is its base plus its index; for example, the second footer gets
     * 200001.
     */
    private static final int HEADER_TYPE = 100000;
    private static final int FOOTER_TYPE = 200000;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        // Inner events arrive in inner positions, and adding the header count moves them to outer
        // positions. With 2 headers, an insert at inner 0 becomes outer 2.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is not translated and refreshes the whole list instead.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Adding a view refreshes everything, because every later position shifts by one.
     */
    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 5 rows and 1 footer, positions 0 and 1 give types 100000 and 100001,
        // positions 2 to 6 map to inner rows 0 to 4, and position 7 gives 200000.
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int row = position - headers.size();
        return row < inner.getItemCount() ? inner.getItemViewType(row) : FOOTER_TYPE + row - inner.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type counts as a footer or header only while its index is within the current list; any
        // other type goes to the inner adapter.
        if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            // The holder wraps the stored view object itself rather than inflating a new one.
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER_TYPE)) { };
        }
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(viewType - HEADER_TYPE)) { };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions fall outside 0 to the inner count, so they are left unbound.
        int row = position - headers.size();
        if (row >= 0 && row < inner.getItemCount()) {
            inner.onBindViewHolder(holder, row);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Attach and detach are passed on so that the inner adapter sees the real list.
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }
}
