/*
 * ButterKnife binding that finds the pull-to-refresh frame and the list by id and assigns them to
 * the target. It fails when either view is missing or has another type. unbind keeps a local
 * reference to the target before calling super, then nulls both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrazyInfoNormalFragment_ViewBinding<T extends CrazyInfoNormalFragment> extends BaseFragment_ViewBinding<T> {
  public CrazyInfoNormalFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mPtrframlayout = Utils.findRequiredViewAsType(source, R.id.ptr_crazyinfo_normal, "field 'mPtrframlayout'", PtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Must be taken before super.unbind, which sets target to null.
    T target = this.target;
    super.unbind();
    target.mPtrframlayout = null;
    target.mRecyclerView = null;
  }
}
