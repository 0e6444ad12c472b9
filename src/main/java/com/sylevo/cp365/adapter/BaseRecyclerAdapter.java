/*
 * Keeps the row list behind the football live lists and loads the score typeface once per adapter.
 * Subclasses bind views and read rows through getItem. Every change calls notifyDataSetChanged, so
 * the whole list rebinds each time.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.LiveFootballMatchData;

import java.util.ArrayList;
import java.util.List;

/** Base of the football live lists: their rows and the score font (none without a context). */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Typeface typeface;
    private final List<LiveFootballMatchData.DataBean> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        if (context != null) {
            // createFromAsset throws when the font asset is missing; with a null context, typeface
            // stays null and subclasses must cope with that.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/score_type.ttf");
        }
    }

    public LiveFootballMatchData.DataBean getItem(int position) {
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

    public void addData(List<LiveFootballMatchData.DataBean> data) {
        // Appends after the current rows; a null list throws.
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(LiveFootballMatchData.DataBean item) {
        // Removes the first row equal to item, and the list is redrawn even when nothing matched.
        items.remove(item);
        notifyDataSetChanged();
    }
}
