/*
 * Shared base for the app's screens. On create it copies the app's data repository into three
 * client fields, registers with the default EventBus and posts onDelayedInit to run later on the
 * main thread. It tracks foreground state alongside analytics session calls, wraps the current
 * CaiboApp account in getters that return an empty string when signed out, and keeps one lazily
 * made progress dialog that many alias methods show and hide. Subclasses that inflate by layout id
 * get their ButterKnife fields bound through setContentView.
 */
package com.sylevo.cp365.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.network.CaiboService;
import com.sylevo.cp365.util.AccountManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.util.dialog.OnDialogClickListener;
import com.valrovo.expert.util.TextFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseActivity extends RxAppCompatActivity {
    protected CaiboService appClient;
    protected CaiboService apiClient;
    protected CaiboService mAppClient;
    protected Context mContext;
    protected boolean isForeground;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // All three fields point at the same repository instance; they are alias names for
        // subclasses.
        appClient = apiClient = mAppClient = CaiboApp.getInstance().getDataRepository();
        // EventBus throws when a class has no @Subscribe methods, so the catch lets such screens
        // start normally.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // Only screens with @Subscribe methods take events.
        }
        // Posting to the decor view runs the hook after onCreate returns, so views a subclass sets
        // in its own onCreate exist by then.
        getWindow().getDecorView().post(this::onDelayedInit);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation fills @BindView fields and clicks, including the optional
        // mRecyclerView, before the subclass's onCreate continues.
        ButterKnife.bind(this);
    }

    protected void onDelayedInit() {
    }

    protected boolean skipUpdateCheck() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only between onResume and onPause.
        isForeground = true;
        // The MobclickAgent onResume and onPause calls are made in pairs, one per lifecycle step.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering also runs for screens whose registration was skipped by the catch in
        // onCreate.
        EventBus.getDefault().unregister(this);
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // activity.
        hideLoading();
        super.onDestroy();
    }

    public Account getCurrentAccount() {
        // Null when nobody is signed in; every getter below checks isLogin first.
        return CaiboApp.getInstance().getAccount();
    }

    public boolean isLogin() {
        return getCurrentAccount() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** The account's user id; named apart from ContextWrapper's hidden int getUserId(). */
    public String getAccountUserId() {
        // Signed out gives the empty string, never null; a signed-in account's own field may still
        // be null.
        return isLogin() ? getCurrentAccount().userId : "";
    }

    public String getUserName() {
        return isLogin() ? getCurrentAccount().userName : "";
    }

    public String getCurrentUserName() {
        return getUserName();
    }

    public String getNickName() {
        return isLogin() ? getCurrentAccount().nickName : "";
    }

    public String getAvatarUrl() {
        // The avatar comes from the account's mid_image field.
        return isLogin() ? getCurrentAccount().mid_image : "";
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void trackEvent(String event) {
        MobclickAgent.onEvent(this, event);
    }

    public void recordEvent(String event) {
        trackEvent(event);
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public void showLoading(String message) {
        // One dialog per activity, made on first use and reused, so repeated calls update the
        // message instead of stacking dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showProgress() {
        showLoading(null);
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void showProgressDialog(String message) {
        showLoading(message);
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever made or it is already hidden, so onDestroy can call
        // it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void closeLoading() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void closeProgress() {
        hideLoading();
    }

    public void closeProgressDialog() {
        hideLoading();
    }

    /**
     * Any view in this window works, since only its window token is used.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void initPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
        // The classic header is set as both the header view and a UI handler, so it draws the pull
        // and release states itself.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
    }

    public void setupPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
        initPtrFrameLayout(ptrFrameLayout);
    }

    /**
     * A field initialiser runs at construction, before onCreate, so CaiboApp must already be set
     * up when any screen is created.
     */
    protected AccountManager accountStore = CaiboApp.getInstance().getAccountManager();
    /** The screen's list, when its layout has one with the id recyclerview. */
    protected RecyclerView mRecyclerView;

    protected final TextFormatter textHelper = new TextFormatter();

    /** A message with confirm and cancel; the listener gets 1 for confirm, 0 for cancel. */
    public void showConfirmDialog(String message, String title, OnDialogClickListener listener) {
        // Closing the dialog by back or an outside touch presses neither button, so the listener
        // is not called at all.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onClick(1))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onClick(0)).show();
    }

    /** The page a server notice points at; 51 is the user's gold-bean page, where a red packet's award lands. */
    protected int jumpType;

    /**
     * Only type 51 opens a page, GoldExchangeActivity at index 0; other types open nothing.
     */
    public void jump(int type, boolean finishAfter) {
        if (type == 51) {
            GoldExchangeActivity.launch(this, 0);
        }
        // The finish happens whatever the type, e.g. jump(51, true) opens the gold page and closes
        // this screen, while jump(7, true) only closes it.
        if (finishAfter) {
            finish();
        }
    }

    /** The chat id of the signed-in user, which is their user name. */
    public String getLiveUserId() {
        return getUserName();
    }
}
