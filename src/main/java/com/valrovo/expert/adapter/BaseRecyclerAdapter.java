/*
 * Inflates every row from one layout through data binding and hands the holder and its position to
 * the subclass's onBindItem. The view type is ignored, so all rows share that layout. A subclass
 * supplies the item count and fills a row through holder.binding.
 */
package com.valrovo.expert.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** A list whose rows are one data-bound layout; subclasses fill a row's binding. */
public abstract class BaseRecyclerAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<ViewHolder<B>> {
    private final int layoutRes;

    public BaseRecyclerAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public ViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the list adds the row itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new ViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder<B> holder, int position) {
        onBindItem(holder, position);
    }

    protected abstract void onBindItem(ViewHolder<B> holder, int position);
}
