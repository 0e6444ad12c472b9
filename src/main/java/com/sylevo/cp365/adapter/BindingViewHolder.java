/*
 * Holds a data-binding object for one RecyclerView row, using the binding's root view as the row
 * view and handing the binding back for filling in data.
 */
package com.sylevo.cp365.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
