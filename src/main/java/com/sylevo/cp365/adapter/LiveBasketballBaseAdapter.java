/*
 * Keeps the basketball live rows in one private list that subclasses read through getItem and
 * getItemCount. Each change (clear, append or remove) redraws the whole list with
 * notifyDataSetChanged, because no per-item notification is sent.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.LiveBasketballMatchData;

import java.util.ArrayList;
import java.util.List;

/** Base of the basketball live list: its rows. */
public abstract class LiveBasketballBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<LiveBasketballMatchData.DataBean> items = new ArrayList<>();

    public LiveBasketballMatchData.DataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so call clearData first to replace them; a null list makes
     * addAll throw.
     */
    public void addData(List<LiveBasketballMatchData.DataBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal row. A row that is not in the list changes nothing but still
     * triggers a redraw.
     */
    public void removeItem(LiveBasketballMatchData.DataBean item) {
        items.remove(item);
        notifyDataSetChanged();
    }
}
