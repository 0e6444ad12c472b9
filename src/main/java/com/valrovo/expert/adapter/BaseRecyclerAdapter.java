package com.valrovo.expert.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Rows of one data-bound layout; subclasses fill each row. */
public abstract class BaseRecyclerAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<ViewHolder<B>> {
    private final int layout;

    public BaseRecyclerAdapter(int layout) {
        this.layout = layout;
    }

    @Override
    public ViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new ViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder<B> holder, int position) {
        onBindItem(holder, position);
        holder.binding.executePendingBindings();
    }

    protected abstract void onBindItem(ViewHolder<B> holder, int position);
}
