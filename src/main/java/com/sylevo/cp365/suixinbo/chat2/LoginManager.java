/*
 * Runs the live login in two steps. login() asks the app's data repository for an id and signature
 * off the main thread and stores them in LiveUserInfo. login(id, sig) then starts the SDK and logs
 * in. Both server and SDK failures end in the listener's onError, with module "server" and code -1
 * for the first step. release drops the listener, so results that arrive after the screen closes
 * are ignored.
 */
package com.sylevo.cp365.suixinbo.chat2;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.suixinbo.chat2.listener.ChatLoginListener;
import com.sylevo.cp365.suixinbo.model.LiveUserInfo;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Logs this user into the live (IM) service and reports the result to the listener until released. */
public class LoginManager {
    private final Context context;
    private ChatLoginListener listener;

    public LoginManager(Context context, ChatLoginListener listener) {
        // Kept as the application context because the request and SDK callbacks may outlive the
        // caller.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Asks the server for the live id and signature of the logged-in account (else of this install's
     * unlogin id), keeps them in LiveUserInfo and logs in with them.
     */
    public void login() {
        Account account = CaiboApp.getInstance().getAccount();
        // The result is handled on the main thread; a failed request reports its exception
        // message, where String.valueOf turns a null message into "null".
        CaiboApp.getInstance().getDataRepository()
                .getLiveLoginInfo(account == null ? "" : account.userName, PreferenceUtil.getString(context, "unloginid", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // Only a "0000" code with data counts as success; any other code, or missing
                    // data, reports the server's message.
                    if ("0000".equals(info.getCode()) && info.getData() != null) {
                        LiveUserInfo.getInstance().save(context, info.getData().getId(), info.getData().getSig());
                        login(info.getData().getId(), info.getData().getSig());
                    } else {
                        fail("server", -1, info.getMessage());
                    }
                }, e -> fail("server", -1, String.valueOf(e.getMessage())));
    }

    public void login(String id, String sig) {
        // The SDK is started before every login, so this can be called directly with stored
        // credentials.
        ChatInitializer.initContext(context);
        ILiveLoginManager.getInstance().iLiveLogin(id, sig, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                fail(module, errCode, errMsg);
            }
        });
    }

    private void fail(String module, int code, String message) {
        if (listener != null) {
            listener.onError(module, code, message);
        }
    }

    public void release() {
        listener = null;
    }
}
