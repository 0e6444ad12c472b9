/*
 * Runs one live-service login per start on the IntentService worker thread through LoginManager
 * and a listener. The listener writes the outcome into the app-wide CaiboApp flags that the rest
 * of the app reads. On success it also saves the current nickname and posts an event, while a
 * failure only resets the flags. The login-in-progress flag is cleared on both paths.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.event.LiveLoginSuccessEvent;
import com.sylevo.cp365.suixinbo.chat.LiveLoginHelper;
import com.sylevo.cp365.suixinbo.chat2.LoginManager;
import com.sylevo.cp365.suixinbo.chat2.listener.ChatLoginListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Fetches this user's live id and signature from the server and logs them into the live (IM)
 * service. The app's live flags follow the result; a LiveLoginSuccessEvent tells the screens.
 */
public class LiveLoginIntentService extends IntentService {

    public LiveLoginIntentService() {
        super("LiveLoginIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // login() is called on the worker thread; the listener below is the only place the outcome
        // is recorded.
        new LoginManager(context, new ChatLoginListener() {
            @Override
            public void onSuccess() {
                // Sets the logged-in flag before clearing in-progress, so readers never see both
                // flags false after a success.
                CaiboApp app = CaiboApp.getInstance();
                app.setLiveLoginFlag(true);
                app.setLiveLoginInProgress(false);
                Account account = app.getAccount();
                // Without an account, an empty nickname is saved.
                LiveLoginHelper.getInstance().save(context, account == null ? "" : account.nickName);
                EventBus.getDefault().post(new LiveLoginSuccessEvent());
            }

            @Override
            public void onError(String module, int code, String message) {
                // On failure both flags are cleared, so the app sees it as neither logged in nor
                // logging in; module, code and message are dropped.
                CaiboApp.getInstance().setLiveLoginFlag(false);
                CaiboApp.getInstance().setLiveLoginInProgress(false);
            }
        }).login();
    }
}
