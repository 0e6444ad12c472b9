/*
 * Signs in through the login screen against the test server. login opens the screen, types the
 * user name and password and taps login without waiting, so each test chooses what to wait for. A
 * correct password must finish the screen and leave the account's nickname and the session token
 * in the app. A wrong password must show the server's message, keep the screen open and leave no
 * account.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrazyGuessHomeActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private CrazyGuessHomeActivity login(String user, String password) {
        CrazyGuessHomeActivity activity = Robolectric.setupActivity(CrazyGuessHomeActivity.class);
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void theRightPasswordSignsTheUserIn() {
        CrazyGuessHomeActivity activity = login("alice", "alice123");
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("Alice", CaiboApp.getInstance().getAccount().nickName);
        // The session id is read through a static getter and must equal the token the server
        // returns for this user.
        assertEquals("token-alice", CaiboApp.getSessionId());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        CrazyGuessHomeActivity activity = login("alice", "nope");
        // The test waits for any toast and only then compares its text, so a different message
        // shows up as a mismatch rather than a timeout.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The failed login must leave no account in the app, so getAccount returns null.
        assertNull(CaiboApp.getInstance().getAccount());
    }
}
