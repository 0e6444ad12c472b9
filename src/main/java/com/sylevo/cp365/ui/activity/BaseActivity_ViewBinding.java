/*
 * Base ButterKnife binding for every screen: it sets mRecyclerView when the layout has the
 * recyclerview id and clears it, with the target, on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import butterknife.Unbinder;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
      this.target = target;
      // The optional lookup leaves the field null, rather than throwing, when the layout has no
      // such view.
      target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      // A second unbind throws, and subclasses must read target before calling super since it is
      // nulled here.
      if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
      }
      target.mRecyclerView = null;
      target = null;
  }
}
