/*
 * Login screen: it checks both fields, shows the loading dialog and calls appClient.login. A reply
 * carrying a user id is saved into CaiboApp with its access token, may start mobile binding, and
 * the screen finishes with RESULT_OK; any other reply or error hides the dialog and shows a
 * message.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.network.ErrorConsumer;

import butterknife.BindView;
import butterknife.OnClick;

/** The login screen every guest is sent to; it signs the user in against the server and returns. */
public class CrazyGuessHomeActivity extends BaseActivity {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CrazyGuessHomeActivity.class));
    }

    /**
     * Same as start, like toLogin below.
     */
    public static void startLogin(Context context) {
        start(context);
    }

    public static void toLogin(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_guess_home);
    }

    @OnClick(R.id.btn_login)
    void login() {
        // The user name is trimmed but the password is not, so spaces in a password count.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Empty input stops here, before any network call.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            showToast(getString(R.string.login_input_empty));
            return;
        }
        showLoading();
        appClient.login(this, userName, password, data -> {
            hideLoading();
            // An empty userId counts as failure: resultMsg is shown and the screen stays open.
            if (TextUtils.isEmpty(data.userId)) {
                showToast(data.resultMsg);
                return;
            }
            CaiboApp.getInstance().saveLoginData(data);
            // The access token from the reply is what gets stored, not the typed password.
            CaiboApp.getInstance().saveUserPasswd(data.accesstoken);
            // Binding is offered only when the account has no bound mobile and the preference flag
            // keyed by user_name is not set to true.
            if (!CaiboApp.getInstance().getAccount().isBindMobile() && !PreferenceUtil.getBoolean(this, data.user_name, false)) {
                BindMobileActivity.startCreate(this);
            }
            // Finish runs even after starting BindMobileActivity, so the login screen closes
            // beneath it.
            setResult(Activity.RESULT_OK);
            finish();
        }, new ErrorConsumer(this) {
            // Hides the dialog before the default error handling, so a network failure does not
            // leave it showing.
            @Override
            public void accept(Throwable throwable) {
                hideLoading();
                super.accept(throwable);
            }
        });
    }
}
