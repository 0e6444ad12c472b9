/*
 * Common base for the app's fragments, tying each one to the data repository, the event bus, the
 * signed-in account and a shared progress dialog. onCreate fetches the repository once and
 * registers with EventBus; onDestroy unregisters and dismisses any dialog still showing. Many
 * public methods are other names that delegate to a single method: logEvent, hideLoading,
 * initPtrFrameLayout and isLogin. The account getters return "" when no one is signed in. The
 * payment identity hooks return empty defaults for subclasses to override.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.event.CpScoreRefreshEvent;
import com.sylevo.cp365.network.CaiboService;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.Hashtable;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseFragment extends RxFragment {
    protected CaiboService matchService;
    protected CaiboService apiClient;
    protected CaiboService appClient;
    protected CaiboService mAppClient;
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // All four fields refer to the same repository object, so subclasses may use any of the
        // names.
        matchService = apiClient = appClient = mAppClient = CaiboApp.getInstance().getDataRepository();
        // EventBus register throws EventBusException for a class with no @Subscribe methods, so
        // catching it here lets such fragments go on without registering.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // Only fragments with @Subscribe methods take events.
        }
    }

    @Override
    public void onDestroy() {
        // Called even when onCreate skipped the registration.
        EventBus.getDefault().unregister(this);
        // Dismisses a dialog that is still showing before the fragment goes away.
        hideLoading();
        super.onDestroy();
    }

    private Account account() {
        // Read fresh on each call, so a sign-in or sign-out elsewhere shows up at the next call.
        return CaiboApp.getInstance().getAccount();
    }

    public boolean isLogin() {
        return account() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public String getUserId() {
        // Gives "" rather than null when signed out, as do the name, nickname and avatar getters.
        return isLogin() ? account().userId : "";
    }

    public String getUserName() {
        return isLogin() ? account().userName : "";
    }

    public String getNickName() {
        return isLogin() ? account().nickName : "";
    }

    public void showToast(String message) {
        // Skipped when the fragment has no activity, for example after it is detached.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void logEvent(String event) {
        // All the event alias methods end here, sending the name to MobclickAgent with the current
        // activity.
        MobclickAgent.onEvent(getActivity(), event);
    }

    public void trackEvent(String event) {
        logEvent(event);
    }

    public void recordEvent(String event) {
        logEvent(event);
    }

    public void trackClick(String event) {
        logEvent(event);
    }

    public void showLoading(String message) {
        // Without an activity there is no window to host the dialog, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        // One dialog is created on first use and reused after that, so later calls only change its
        // message and show it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void showProgressDialog(String message) {
        showLoading(message);
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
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

    public void closeProgressDialog() {
        hideLoading();
    }

    public void initPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
        // The library's classic header serves as both the header view and the UI handler, so it
        // updates itself as the pull goes on.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
    }

    public void setupPtrFrame(PtrFrameLayout ptrFrameLayout) {
        initPtrFrameLayout(ptrFrameLayout);
    }

    public void initPtrFrame(PtrFrameLayout ptrFrameLayout) {
        initPtrFrameLayout(ptrFrameLayout);
    }

    public void setupPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
        initPtrFrameLayout(ptrFrameLayout);
    }

    public void setupPullToRefresh(PtrFrameLayout ptrFrameLayout) {
        initPtrFrameLayout(ptrFrameLayout);
    }

    /** Binds the @BindView fields of fragments that don't bind themselves. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /** The list of a fragment whose layout has one; its _ViewBinding binds it. */
    protected RecyclerView mRecyclerView;

    /** The user's points or profile changed; fragments showing them override this with @Subscribe. */
    public void onEvent(CpScoreRefreshEvent event) {
    }

    public String getQueryParam() {
        // Defaults to the user name, which is "" when signed out.
        return getUserName();
    }

    public String getSyncUserId() {
        // Defaults to the user id, which is "" when signed out.
        return getUserId();
    }

    protected void onLazyRefresh() {
    }

    public String getUserAvatar() {
        // The account's mid_image, or "" when signed out.
        return isLogin() ? account().mid_image : "";
    }

    // The identity check before a payment; pages that take payments override these.
    protected Intent createConfirmIntent(Hashtable hashtable) {
        return null;
    }

    public Hashtable<String, String> buildAuthenticationTable(GetAuthenticationData data) {
        // Returns a new empty table and ignores data; subclasses override it.
        return new Hashtable<>();
    }

    public void checkIdentity(byte type, boolean flag) {
    }

    protected void handleAuthentication(GetAuthenticationData data) {
    }

    public String getLoginType() {
        return "";
    }

    public void showCompleteInfoDialog() {
    }

    /** The signed-in account, or null. */
    public Account getUserInfo() {
        // null when signed out, unlike the string getters, which give "".
        return account();
    }
}
