/*
 * Checks the SMS promotion switch from end to end. The test saves a logged-in user, opens the
 * screen from the settings screen, toggles the switch, saves it, and then reopens the screen to
 * read the value back from the server. Each open waits for the loading dialog to close, so the
 * checkbox reflects the server's reply.
 */
package com.sylevo.caibo;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.ui.activity.GameSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsPushSettingActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Opens the SMS setting from the settings screen and waits for the state the server reads back. */
    private SmsPushSettingActivity open() {
        GameSettingActivity settings = Robolectric.setupActivity(GameSettingActivity.class);
        settings.findViewById(R.id.setting_sms_push).performClick();
        // Robolectric records the start but does not create the activity, so the next line builds
        // it from the recorded intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SmsPushSettingActivity.class.getName(), next.getComponent().getClassName());
        SmsPushSettingActivity activity = Robolectric.buildActivity(SmsPushSettingActivity.class, next).setup().get();
        // Taken right after setup, so this is the dialog shown while the screen loads. If no
        // dialog was shown, progress is null and the wait throws.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !progress.isShowing()));
        return activity;
    }

    @Test
    public void theSwitchIsSavedOnTheServer() {
        // The key checked below, "sum_info_carol", follows this user_name.
        CaiboApp.getInstance().saveLoginData(new Gson().fromJson("{\"userId\":\"1003\",\"user_name\":\"carol\",\"nick_name\":\"Carol\","
                + "\"isbindmobile\":\"1\",\"authentication\":\"1\"}", LoginSaveData.class));
        CaiboApp.getInstance().saveUserPasswd("token-carol");
        SmsPushSettingActivity activity = open();
        CheckBox sms = activity.findViewById(R.id.sms_push_setting_cb_sms);
        assertFalse(sms.isChecked());
        // Clicking the row toggles the checkbox, and the right title-bar button sends the new
        // value and closes the screen.
        activity.findViewById(R.id.sms_push_setting_rela_sms).performClick();
        activity.getRightButton().performClick();
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("推广短信设置已更新", ShadowToast.getTextOfLatestToast());
        // Switching SMS on also fetches the account sums, which are kept for the user.
        assertTrue(waitFor(() -> PreferenceUtil.getString(activity, "sum_info_carol", "").contains("\"gold_amount\":\"500\"")));

        // A new screen instance loads the value again from the server, so a checked box shows the
        // switch was stored there and not only in the first screen.
        CheckBox reopened = open().findViewById(R.id.sms_push_setting_cb_sms);
        assertTrue(reopened.isChecked());
    }
}
