/*
 * Reports a tap on a RecyclerView row with its view holder and its adapter position.
 */
package com.sylevo.cp365.callback;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder vh, int position);
}
