/*
 * Shows each hidden item as a tile, named by the subclass's getName. A tap removes the tile and
 * reports the removed item, with its position before removal, to the listener. moveChannel and
 * moveMatch append an item at the end. The list is raw, so items of any type can be added to it.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;
import com.sylevo.cp365.listener.ItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiles of the items left out of the user's list. A tapped tile leaves this grid and goes to the
 * item listener, which moves it up into the drag view; moveChannel/moveMatch take one back.
 */
public abstract class DragAdapter extends RecyclerView.Adapter<DragAdapter.Holder> {
    /**
     * setDatas keeps the caller's list, so removals and inserts here change that list too.
     */
    private List datas = new ArrayList();
    private ItemListener itemListener;

    protected abstract String getName(Object item);

    public void setDatas(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void moveChannel(CrazyInfoChannelList.DataBean.ChannelBean bean, CrazyUnsignedRecyclerView s, CrazyDragRecyclerView t) {
        moveIn(bean);
    }

    public void moveMatch(LeagueEdit.DataBean.MatchListBean matchBean, CrazyUnsignedRecyclerView s, CrazyDragRecyclerView t) {
        moveIn(matchBean);
    }

    /**
     * Appends at the end and animates only that one insert.
     */
    private void moveIn(Object item) {
        datas.add(item);
        notifyItemInserted(datas.size() - 1);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CrazyInfoChannelList.DataBean.ChannelBean> getHideDatas() {
        return datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_league, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.nameTv.setText(getName(datas.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because the position from bind goes stale after earlier
                // removals: with tiles A, B, C, once A is removed, C's bound position 2 is really
                // 1.
                int pos = holder.getAdapterPosition();
                // During a pending layout change there is no position, and the tap is ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removed before the listener runs, so the listener sees the grid without this
                // item.
                Object item = datas.remove(pos);
                notifyItemRemoved(pos);
                if (itemListener != null) {
                    itemListener.onItemSelected(pos, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameTv;

        public Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.league_tv);
        }
    }
}
