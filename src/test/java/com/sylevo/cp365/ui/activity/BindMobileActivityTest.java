/*
 * Covers binding a phone number right after signing in with an account that has none. signInAsBob
 * logs in through the login screen, expects it to finish and start the bind screen, and builds
 * that screen from the recorded intent. bind enters a number, requests a code, waits for the
 * server's confirmation toast, then types the given code and taps bind. The right code must finish
 * the screen and update the saved account. A wrong code must show the server's message and leave
 * the account unbound.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class BindMobileActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Bob has no bound phone, so signing in opens the bind screen. */
    private BindMobileActivity signInAsBob() {
        CrazyGuessHomeActivity login = Robolectric.setupActivity(CrazyGuessHomeActivity.class);
        ((EditText) login.findViewById(R.id.et_user_name)).setText("bob");
        ((EditText) login.findViewById(R.id.et_password)).setText("bob123");
        login.findViewById(R.id.btn_login).performClick();
        // Finishing is how the login screen shows that the server accepted the password.
        assertTrue(waitFor(login::isFinishing));
        Intent next = shadowOf(login).getNextStartedActivity();
        // The recorded intent is reused, so whatever extras the login screen put in it reach the
        // bind screen.
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BindMobileActivity.class, next).setup().get();
    }

    private void bind(BindMobileActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        activity.findViewById(R.id.tv_get_code).performClick();
        // The test waits for the toast so the code request has reached the server before the code
        // is typed.
        assertTrue(waitFor(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_bind).performClick();
    }

    @Test
    public void theRightCodeBindsThePhone() {
        BindMobileActivity activity = signInAsBob();
        // This code is expected to match the test server's data, while the other test uses one
        // that does not.
        bind(activity, "246810");
        assertTrue(waitFor(activity::isFinishing));
        // The account is read back through the app singleton, so the bound number must have been
        // stored locally as well as sent.
        assertEquals("13800000002", CaiboApp.getInstance().getAccount().mobile);
        assertTrue(CaiboApp.getInstance().getAccount().isBindMobile());
    }

    @Test
    public void aWrongCodeIsRefused() {
        BindMobileActivity activity = signInAsBob();
        bind(activity, "111111");
        assertTrue(waitFor(() -> "Wrong SMS code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        // A refused code leaves the stored account unbound.
        assertFalse(CaiboApp.getInstance().getAccount().isBindMobile());
    }
}
