/*
 * Runs the live-login intent service against the test server and checks the chat and live SDK
 * state it leaves behind. runService marks a live login as in progress in the app singleton, calls
 * onHandleIntent directly and then polls until that flag drops, so both tests depend on the
 * service clearing the flag whether it logs in or skips. The first test listens on the default
 * EventBus for the success event and checks the chat user, the AV context and the stored
 * signature. The second test starts from an empty chat user and expects it to stay empty.
 */
package com.sylevo.cp365.service;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.event.LiveLoginSuccessEvent;
import com.sylevo.cp365.suixinbo.model.LiveUserInfo;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveLoginIntentServiceTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Only onEvent sets this, and it starts false, so a true value shows that a success event was
     * posted while this test was registered.
     */
    private boolean told;

    @Subscribe
    public void onEvent(LiveLoginSuccessEvent event) {
        told = true;
    }

    private void runService() {
        CaiboApp.getInstance().setLiveLoginInProgress(true);
        // onHandleIntent is called on the created service instead of going through startService,
        // and the login finishes asynchronously, which is why the flag is polled next.
        Robolectric.buildIntentService(LiveLoginIntentService.class).create().get().onHandleIntent(new Intent());
        // Asserting waitFor's result makes a login that never finishes fail here, not in a later
        // assertion.
        assertTrue(waitFor(() -> !CaiboApp.getInstance().isLiveLoginInProgress()));
    }

    @Test
    public void theServiceLogsTheAccountIntoChatWithTheServersIdAndSignature() {
        LoginSaveData alice = new LoginSaveData();
        alice.userId = "1001";
        alice.user_name = "alice";
        CaiboApp.getInstance().saveLoginData(alice);
        // The subscriber is registered only around runService so it sees no other test's events;
        // unregistering before the asserts keeps it from staying registered when an assertion
        // fails.
        EventBus.getDefault().register(this);
        runService();
        EventBus.getDefault().unregister(this);
        assertTrue(told);
        assertEquals("alice", TIMManager.getInstance().getLoginUser());
        assertNotNull(ILiveSDK.getInstance().getAVContext());
        assertEquals("alice", LiveUserInfo.getInstance().getId());
        // Only non-emptiness is checked, since the signature's value comes from the server.
        assertFalse(LiveUserInfo.getInstance().getUserSig().isEmpty());
    }

    @Test
    public void aVisitorWithoutAnUnloginIdIsNotLoggedIn() {
        // The chat user is cleared first, so any non-empty value afterwards could only come from
        // this run.
        TIMManager.getInstance().setLoginUser("");
        runService();
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }
}
