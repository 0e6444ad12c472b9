/*
 * Keeps myLeagues as the single list that the inner adapter draws, the drag helper reorders and
 * edit-mode taps shrink. It also keeps a copy from setDatas to tell whether anything changed.
 * Setup is chained: call setDatas and the listener setters, then build, which installs the
 * 4-column grid, the adapter and the drag helper. A long press switches editing on, tells the
 * edit-state listener and starts a drag. While editing, a tap removes the tile and hands it to the
 * item listener, and moveItem appends tiles coming back.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.DragAdapter;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.callback.OnEditStateListener;
import com.sylevo.cp365.callback.OnItemClickListener;
import com.sylevo.cp365.listener.ItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own leagues as a 4-column grid. Out of edit mode a tap is a click; a long press starts
 * editing, where tiles are dragged to reorder and a tapped tile leaves the list for the item listener.
 */
public class CrazyDragRecyclerView extends RecyclerView {
    /**
     * Final, so the adapter and the drag callback always see the same list; setDatas refills it in
     * place rather than replacing it.
     */
    private final List<LeagueEdit.DataBean.MatchListBean> myLeagues = new ArrayList<>();
    /**
     * A separate copy taken in setDatas. Later moves and removals in myLeagues leave it untouched,
     * so it stays the baseline for getChangedState.
     */
    private List<LeagueEdit.DataBean.MatchListBean> original = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnEditStateListener onEditStateListener;
    private ItemListener itemListener;
    private int mode;
    private boolean editing;
    /**
     * Null until build runs. It is created once, so later build calls reuse the same helper.
     */
    private ItemTouchHelper touchHelper;
    private final Adapter<DragAdapter.Holder> adapter = new Adapter<DragAdapter.Holder>() {
        @Override
        public DragAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DragAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_league, parent, false));
        }

        @Override
        public void onBindViewHolder(final DragAdapter.Holder holder, int position) {
            // Reads the row by position at bind time, so myLeagues must already hold the item when
            // a notify call triggers the bind.
            holder.nameTv.setText(myLeagues.get(position).getMatch_name());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder is passed on, not the bound position, because positions shift
                    // after drags and removals and only getAdapterPosition gives the current one.
                    onTileClick(holder);
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Editing starts only on the first long press; later long presses while
                    // editing only start a drag. So onEditStart fires once per edit session.
                    if (!editing) {
                        startEdit();
                        if (onEditStateListener != null) {
                            onEditStateListener.onEditStart();
                        }
                    }
                    // touchHelper exists only after build, so build must run before the first long
                    // press.
                    touchHelper.startDrag(holder);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return myLeagues.size();
        }
    };

    public CrazyDragRecyclerView(Context context) {
        super(context);
    }

    public CrazyDragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onTileClick(ViewHolder holder) {
        // NO_POSITION means the holder's data changed and has not been laid out again yet, so the
        // tap is dropped.
        int pos = holder.getAdapterPosition();
        if (pos == NO_POSITION) {
            return;
        }
        if (!editing) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, pos);
            }
            return;
        }
        // Removing the item and notifying at once keeps adapter positions in step with myLeagues.
        // For example, a tap on the third tile removes index 2, the tiles after it slide back one
        // place, and then the listener gets index 2 with the removed item.
        LeagueEdit.DataBean.MatchListBean item = myLeagues.remove(pos);
        adapter.notifyItemRemoved(pos);
        if (itemListener != null) {
            itemListener.onItemSelected(pos, item);
        }
    }

    /**
     * Takes a raw List, but its items must be MatchListBean or the adapter's reads fail with a
     * cast error. No adapter notification happens here, so call it before build, whose setAdapter
     * then draws the new list.
     */
    public CrazyDragRecyclerView setDatas(List datas) {
        myLeagues.clear();
        myLeagues.addAll(datas);
        original = new ArrayList<>(myLeagues);
        return this;
    }

    public CrazyDragRecyclerView setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public CrazyDragRecyclerView setOnEditStateListener(OnEditStateListener listener) {
        onEditStateListener = listener;
        return this;
    }

    public CrazyDragRecyclerView setItemListener(ItemListener listener) {
        itemListener = listener;
        return this;
    }

    public CrazyDragRecyclerView setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void build() {
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        setAdapter(adapter);
        if (touchHelper == null) {
            // Drags may go in all four directions, as a grid needs. Swipe flags are 0, so onSwiped
            // never runs.
            touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
                @Override
                public boolean isLongPressDragEnabled() {
                    // Built-in long-press dragging is off because the tile's own long-click
                    // listener starts drags itself, after switching edit mode on.
                    return false;
                }

                @Override
                public boolean onMove(RecyclerView rv, ViewHolder from, ViewHolder to) {
                    // The helper calls onMove for each swap as a tile passes others. For example,
                    // dragging index 0 over index 1 removes item 0 and reinserts it at index 1.
                    myLeagues.add(to.getAdapterPosition(), myLeagues.remove(from.getAdapterPosition()));
                    adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                    return true;
                }

                @Override
                public void onSwiped(ViewHolder viewHolder, int direction) {
                }
            });
            touchHelper.attachToRecyclerView(this);
        }
    }

    /** True when the leagues or their order differ from those given to setDatas. */
    public boolean getChangedState() {
        // List.equals compares size and order element by element. Moving a tile away and back
        // again counts as unchanged, while removing a tile and re-adding it at the end counts as
        // changed unless the order ends up the same.
        return !myLeagues.equals(original);
    }

    public List<LeagueEdit.DataBean.MatchListBean> getMyLeagues() {
        // Returns the live list itself, not a copy, so callers see later drags and removals.
        return myLeagues;
    }

    public void startEdit() {
        editing = true;
    }

    public void finishEdit() {
        // Only clears the flag; the list and the baseline stay as they are, so getChangedState
        // still reports the edits made.
        editing = false;
    }

    /** Takes a league from the grid s (which has already let it go) to the end of this list. */
    public void moveItem(LeagueEdit.DataBean.MatchListBean item, CrazyUnsignedRecyclerView s, CrazyDragRecyclerView t) {
        // Notifies only the new last slot. For example, with 5 leagues the item lands at index 5
        // and only that tile is inserted.
        myLeagues.add(item);
        adapter.notifyItemInserted(myLeagues.size() - 1);
    }
}
