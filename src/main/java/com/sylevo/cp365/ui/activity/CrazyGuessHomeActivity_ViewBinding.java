/*
 * Binds the two login fields and routes btn_login clicks to login() through a debouncing listener,
 * after the base binding, and clears them again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyGuessHomeActivity_ViewBinding<T extends CrazyGuessHomeActivity> extends BaseActivity_ViewBinding<T> {
  private View loginView;

  public CrazyGuessHomeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    loginView = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept locally because super.unbind sets this.target to null.
    T target = this.target;
    super.unbind();
    target.etUserName = null;
    target.etPassword = null;
    // Clearing the listener drops the view's reference to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
