/*
 * Adds ApplyMediaActivity's submit button binding, routed to goToSuccess, on top of the base
 * binding, and undoes it on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ApplyMediaActivity_ViewBinding<T extends ApplyMediaActivity> extends BaseActivity_ViewBinding<T> {
  private View submitView;

  public ApplyMediaActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A required lookup throws if tvSubmit is missing from the layout, and the text names the
    // method in that error.
    submitView = Utils.findRequiredView(source, R.id.tvSubmit, "method 'goToSuccess'");
    // The debouncing listener drops rapid repeat taps, so one tap calls goToSuccess once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSuccess(v);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    // Clearing the listener drops the view's reference to the target activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
