/*
 * Row holder that keeps its binding in a public, reassignable field and offers a factory that
 * inflates a layout for a given parent.
 */
package com.valrovo.expert.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** A list row held by its data binding. */
public class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public B binding;

    public BindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BindingHolder create(ViewGroup parent, int layoutId) {
        // Returns the raw type, so callers cast binding to their layout's binding class. The row
        // is not attached because the list adds it.
        return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }
}
