/*
 * Saves one league edit per start on the IntentService worker thread. It sends the mine, add and
 * delete strings with the user's name, waits for the reply, and posts an ActivityJumpEvent whether
 * or not the save worked. Requests are handled one after another.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.event.ActivityJumpEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the leagues edited in LeagueEditActivity after it closes (extras mine/add/delete in its
 * encoding), then tells the data screens with an ActivityJumpEvent carrying leagueId/leagueName.
 */
public class MatchEditIntentService extends IntentService {

    public MatchEditIntentService() {
        super("MatchEditIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // With no account, an empty user name is sent.
        Account account = CaiboApp.getInstance().getAccount();
        boolean success;
        try {
            // blockingFirst makes the request synchronous here, which is acceptable only because
            // this runs off the main thread.
            BaseStatus status = CaiboApp.getInstance().getDataRepository().saveLeagueEdit(account == null ? "" : account.userName,
                    intent.getStringExtra("mine"), intent.getStringExtra("add"), intent.getStringExtra("delete")).blockingFirst();
            // Only the code "0000" counts as success; any other code, including null, is a
            // failure.
            success = "0000".equals(status.getCode());
        } catch (RuntimeException e) {
            success = false;
        }
        // The leagueId and leagueName extras are passed through unchanged, and may be null.
        EventBus.getDefault().post(new ActivityJumpEvent(success, intent.getStringExtra("leagueId"), intent.getStringExtra("leagueName")));
    }
}
