/*
 * Connects BindMobileActivity's fields and click handler to its layout. The constructor looks up
 * each required view by id, casts it into the matching field, and routes clicks on the get-code,
 * bind and skip views to onViewClicked. The routing goes through DebouncingOnClickListener, which
 * ignores repeated clicks in quick succession. The three click views are held here so that unbind
 * can remove their listeners before clearing the references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BindMobileActivity_ViewBinding<T extends BindMobileActivity> extends BaseActivity_ViewBinding<T> {
  private View getCodeView;
  private View bindView;
  private View skipView;

  public BindMobileActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredView and its variants throw when an id is missing from the layout, and the
    // description string is used in the error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    // skip has no field on the activity; only its click is bound, and skipView keeps the view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the base class unbinds, and the fields below are cleared
    // through that copy.
    T target = this.target;

    super.unbind();

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvBind = null;
    target.mClose = null;

    // Listeners are removed from the held views so they no longer call into the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
