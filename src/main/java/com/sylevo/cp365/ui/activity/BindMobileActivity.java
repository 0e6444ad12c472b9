/*
 * Lets a signed-in user bind a mobile number. The user enters a phone number and requests a
 * verification code, which starts a 60-second countdown on the code button, then enters the code
 * and submits. The from extra, default 0, steers the flow: at 0 the back key works and a
 * successful bind finishes the screen. With any other value back is ignored; at 1 the close button
 * logs out, a successful bind opens login, and a code reply with result 1 opens a hint dialog.
 * Phone and code are checked when enabling the bind button and again before each request.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.event.ChatRefreshEvent;
import com.sylevo.cp365.event.MobileBoundEvent;
import com.sylevo.cp365.caibodata.BindMobileData;
import com.sylevo.cp365.caibodata.VerifyCodeBean;
import com.sylevo.cp365.util.CountDownTimer2;
import com.sylevo.cp365.util.LoginIntents;
import com.windo.common.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.valrovo.corelib.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity {

    /**
     * Read from the launching intent; it stays 0 unless a caller passes another value through
     * startFrom.
     */
    private int from = 0;
    /**
     * Set from the isCreate extra; it only changes the bind button's text to 完成.
     */
    private boolean created = false;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.close)
    ImageView mClose;


    /**
     * Leaves from at 0. FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an
     * activity.
     */
    public static void startCreate(Context context) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("isCreate", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes from through the intent, with the same flag so any Context can launch it.
     */
    public static void startFrom(Context context, int from) {
        Intent intent = new Intent(context, BindMobileActivity.class).putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    @Override
    public void onBackPressed() {
        // Back only leaves the screen when from is 0. With any other value it does nothing,
        // leaving the close button or skip as the way out.
        if (from == 0)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        setTitle("绑定手机号");
        // Extras are read before setupListeners so that the created flag can change the button
        // text.
        if (getIntent() != null) {
            from = getIntent().getIntExtra("from", 0);
            created = getIntent().getBooleanExtra("isCreate",false);
        }
        setupListeners();
    }




    private void setupListeners() {
        if (created)
            tvBind.setText("完成");
        // The bind button starts disabled and changes only through refreshBindButton.
        tvBind.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPhone.getText())) {
                } else {
                    // The button state is re-checked only when the phone field reaches exactly 11
                    // characters, the length refreshBindButton requires.
                    if (etPhone.getText().length() == 11)
                        refreshBindButton();
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field triggers a re-check only at exactly 6 characters, though
                // refreshBindButton itself only needs a non-empty code. bindMobile repeats the
                // checks before sending.
                if (etCode.getText().length() == 6)
                    refreshBindButton();
            }
        });


        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With from 1 the close button signs the user out: it logs out the app, posts
                // ChatRefreshEvent, unregisters MiPush and opens CrazyGuessHomeActivity. Otherwise
                // it just finishes.
                if (1 == from) {
                    CaiboApp.getInstance().onLogout();
                    EventBus.getDefault().post(new ChatRefreshEvent());
                    MiPushClient.unregisterPush(BindMobileActivity.this);
                    CrazyGuessHomeActivity.start(BindMobileActivity.this);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Enables the button for a normalized phone of 11 characters starting with 1 together with any
     * non-empty code. For example, an 11-digit number beginning with 1 and the code "1" enable it,
     * while a 10-digit number disables it.
     */
    private void refreshBindButton() {
        String phone = StringUtil.normalize(etPhone.getText().toString());
        String code = StringUtil.normalize(etCode.getText().toString());
        if (phone.startsWith("1") && phone.length() == 11 && !TextUtils.isEmpty(code)) {
            tvBind.setEnabled(true);
        } else {
            tvBind.setEnabled(false);
        }
    }

    private void bindMobile() {
        final String phone = StringUtil.normalize(etPhone.getText().toString());
        String code = StringUtil.normalize(etCode.getText().toString());

        // Progress is shown before the input check, so every path below, including the
        // invalid-input branch, must hide it again.
        showProgress();
        if (phone.startsWith("1") && phone.length() == 11 && !TextUtils.isEmpty(code)) {
            // compose(bindToLifecycle()) from the base activity ties the request to this screen's
            // lifecycle. The call runs on an IO thread and answers on the main thread.
            apiClient.bindMobile(code, getUserName(), phone).compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BindMobileData>() {
                        @Override
                        public void accept(BindMobileData bindMobileData) {
                            hideProgress();
                            // result 0 means success. The new number is posted on EventBus,
                            // written to accountStore as "key,value" strings and saved in
                            // preferences before any navigation.
                            if (bindMobileData != null && bindMobileData.result == 0) {
                                showToast("绑定成功");
                                EventBus.getDefault().post(new MobileBoundEvent(phone));
                                accountStore.update(new String[]{"mobile," + phone, "isbindmobile,1"});
                                PreferenceUtil.putString(BindMobileActivity.this, "mobilephonenum", phone);
                                PreferenceUtil.putString(BindMobileActivity.this, "isbindmobile_str", "1");
                                // from 0 finishes the screen and from 1 opens the login intent
                                // while this activity stays open. Any other value stays on this
                                // screen.
                                if (from == 0) {
                                    finish();
                                } else if (1 == from) {
                                    startActivity(LoginIntents.getLoginIntent(BindMobileActivity.this));
                                }
                            } else {
                                // A non-zero result shows the server message only when it is
                                // non-empty; otherwise the user sees nothing beyond the progress
                                // hiding.
                                if (!TextUtils.isEmpty(bindMobileData.msg))
                                    showToast(bindMobileData.msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request errors only hide the progress, with no message shown.
                            hideProgress();
                        }
                    });
        } else {
            hideProgress();
        }
    }

    @SuppressLint("CheckResult")
    private void requestVerifyCode() {
        String phone = StringUtil.normalize(etPhone.getText().toString());
        if (phone.startsWith("1") && phone.length() == 11) {
            apiClient.getBindVerifyCode(phone, getUserName()).compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<VerifyCodeBean>() {
                        @Override
                        public void accept(VerifyCodeBean verifyCodeBean) {
                            dismissProgress();
                            // result 0 starts a 60000 ms countdown that ticks every 1000 ms, then
                            // toasts the server message or falls back to 获取成功.
                            if (verifyCodeBean != null && verifyCodeBean.result == 0) {
                                new CodeCountDownTimer(60000, 1000).start();
                                if (!TextUtils.isEmpty(verifyCodeBean.msg)) {
                                    showToast(verifyCodeBean.msg);
                                } else {
                                    showToast("获取成功");
                                }
                            } else if (verifyCodeBean != null && verifyCodeBean.result == 1) {
                                // result 1 opens the hint dialog only when from is 1; other
                                // callers get the message as a toast.
                                if (1 == from) {
                                    showBindHint(verifyCodeBean);
                                } else {
                                    showToast(verifyCodeBean.msg);
                                }
                            } else {
                                // Any other outcome, including a null response, shows the server
                                // message when there is one, else 获取失败.
                                if (verifyCodeBean != null && !TextUtils.isEmpty(verifyCodeBean.msg)) {
                                    showToast(verifyCodeBean.msg);
                                } else {
                                    showToast("获取失败");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are only logged, and no countdown starts, so the code button
                            // stays clickable.
                            LogUtil.logError("throwable:" + throwable);
                        }
                    });
        } else {
            showToast("手机号有误，请输入正确号码");
        }

    }

    /**
     * When msgNew is non-empty, shows a dialog with msgNew and the kefuMobile number; otherwise it
     * falls back to a toast of msg.
     */
    private void showBindHint(VerifyCodeBean verifyCodeBean) {
        if (!TextUtils.isEmpty(verifyCodeBean.msgNew)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
            View view = View.inflate(this, R.layout.dialog_bind_hint, null);
            builder.setView(view);
            // Together with setCanceledOnTouchOutside(false), this leaves the dialog's own buttons
            // as the only way to close it.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            view.findViewById(R.id.close_dialog).setOnClickListener(v -> {
                // Both close_dialog and conform clear the phone field and dismiss, so the user can
                // enter another number.
                etPhone.setText("");
                dialog.dismiss();
            });
            ((TextView) view.findViewById(R.id.content)).setText(verifyCodeBean.msgNew);
            TextView phoneNum = (TextView) view.findViewById(R.id.phone_num);
            phoneNum.setText(verifyCodeBean.kefuMobile);
            view.findViewById(R.id.cancel).setOnClickListener(v -> {
                // cancel stores true under the user-name key, the same flag skip sets, and then
                // leaves the screen.
                PreferenceUtil.putBoolean(this, getUserName(), true);
                dialog.dismiss();
                finish();
            });
            view.findViewById(R.id.conform).setOnClickListener(v -> {
                etPhone.setText("");
                dialog.dismiss();
            });
            phoneNum.setOnClickListener(v -> dialPhone(phoneNum.getText().toString().trim()));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            showToast(verifyCodeBean.msg);
        }
    }

    private void dialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Drives the code button during the wait after each successful code request; a fresh instance
     * is started each time.
     */
    class CodeCountDownTimer extends CountDownTimer2 {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick makes the button unclickable and shows whole seconds left, so 45500 ms
            // displays as 45".
            if (!isFinishing()) {
                tvGetCode.setClickable(false);
                tvGetCode.setTextColor(Color.parseColor("#f95133"));
                tvGetCode.setText(millisUntilFinished / 1000 + "\"");
            } else {
                // the activity is going away, stop counting
                cancel();
            }
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(Color.parseColor("#333333"));
            tvGetCode.setClickable(true);
        }

    }


    /**
     * These handlers are wired by BindMobileActivity_ViewBinding. skip stores true under the
     * user-name key in preferences and then finishes.
     */
    @OnClick({R.id.skip, R.id.tv_get_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip:
                PreferenceUtil.putBoolean(BindMobileActivity.this, getUserName(), true);
                finish();
                break;
            case R.id.tv_get_code:
                requestVerifyCode();
                break;
            case R.id.tv_bind:
                bindMobile();
                break;
        }
    }

}
