/*
 * Binds the fragment's list, pull-to-refresh frame and empty-state text to views looked up by id
 * in the inflated layout after the base binding runs, and unbinds by clearing those three
 * references so the fragment stops pointing at the views.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class JifenDetailsFragment_ViewBinding<T extends JifenDetailsFragment> extends BaseFragment_ViewBinding<T> {
  public JifenDetailsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Cleared after the base class unbinds, using the local copy of the target taken before that
    // call.
    target.mRecyclerView = null;
    target.mPtr = null;
    target.mTvEmpty = null;
  }
}
