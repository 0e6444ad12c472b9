/*
 * Adds a click callback to the news adapter. The superclass binds each row first, then rows of
 * three view types send their clicks to OnRecommendClickListener with the row position. onHide
 * lets the hosting screen stop playback through the superclass.
 */
package com.sylevo.cp365.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.callback.OnRecommendClickListener;
import com.sylevo.cp365.caibodata.SportsHomeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A news channel's feed: the news rows of WorldCupNewsAdapter, where a plain picture row, which
 * opens nothing there, tells the listener instead.
 */
public class RecommendAdapter extends WorldCupNewsAdapter {
    private final OnRecommendClickListener listener;

    public RecommendAdapter(Activity activity, List<SportsHomeInfo.DataEntity> list, String channelId, OnRecommendClickListener listener) {
        // The list is cast, so it must be an ArrayList or this throws ClassCastException.
        super((ArrayList<SportsHomeInfo.DataEntity>) list);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int type = getItemViewType(position);
        if (type == 0 || type == 1 || type == -4) {
            // A View keeps only one click listener, so this replaces whatever the superclass set
            // on these rows.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        }
    }

    /** The feed left the screen: the playing row goes back to its cover. */
    public void onHide() {
        resetPlayer();
    }
}
