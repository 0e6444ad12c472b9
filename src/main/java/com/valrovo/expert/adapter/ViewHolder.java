/*
 * Keeps a row's binding beside its holder; the item view is the binding's root, so both refer to
 * the same view.
 */
package com.valrovo.expert.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public ViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
