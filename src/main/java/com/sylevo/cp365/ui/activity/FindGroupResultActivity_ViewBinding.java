/*
 * Connects FindGroupResultActivity's recycler and empty-text fields to their views by id when
 * constructed, failing if a required view is missing or has the wrong type, and clears both fields
 * again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FindGroupResultActivity_ViewBinding<T extends FindGroupResultActivity> extends BaseActivity_ViewBinding<T> {

    public FindGroupResultActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mRecycler = null;
        target.tvEmpty = null;
    }
}
