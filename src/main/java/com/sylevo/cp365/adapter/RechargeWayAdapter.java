/*
 * Each row's text and check mark come from its RechargeWayEntity. The adapter never changes the
 * selection itself, so the listener must update the entities' selected state and notify the
 * adapter before the marks move. The list is the caller's own and is read again on each bind.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.RechargeControl.RechargeWayEntity;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.List;

/** The payment ways, one checkable row each; a tap is passed to the listener with its position. */
public class RechargeWayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<RechargeWayEntity> ways;
    private final OnItemClickListener listener;

    public RechargeWayAdapter(Context context, List<RechargeWayEntity> ways, OnItemClickListener listener) {
        this.context = context;
        this.ways = ways;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the inflated layout's root
        // must be a CheckedTextView for the cast in onBindViewHolder to work.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_way, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(ways.get(position).name);
        row.setChecked(ways.get(position).isSelected());
        // The position is read at click time so it matches the row's current place; it is
        // NO_POSITION (-1) while the row is being removed.
        row.setOnClickListener(v -> listener.onclick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return ways.size();
    }
}
