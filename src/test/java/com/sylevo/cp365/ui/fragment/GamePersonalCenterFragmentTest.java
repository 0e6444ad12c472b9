/*
 * Checks the personal-center tab, GamePersonalCenterFragment, hosted in a bare AppCompatActivity,
 * for a signed-in user the server knows as Carol. Setup saves her login data, adds the fragment
 * and waits until her profile data has loaded. The text helper reads views from the tab's root
 * view. The opens helper turns a click into the class of the activity it starts. Together they let
 * the tests check navigation, the unread badge and the sign-in dialog. Robolectric records started
 * activities instead of launching them, so any screen reached by a click is built by hand.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.customview.SignInDialogFragment;
import com.sylevo.cp365.ui.activity.AccountDeatilsActivity;
import com.sylevo.cp365.ui.activity.AuthorActivity;
import com.sylevo.cp365.ui.activity.BoughtNewsActivity;
import com.sylevo.cp365.ui.activity.CompleteInforActivity;
import com.sylevo.cp365.ui.activity.GameSettingActivity;
import com.sylevo.cp365.ui.activity.LiveBillActivity;
import com.sylevo.cp365.ui.activity.SportsWinRankListActivity;
import com.sylevo.cp365.ui.activity.SportswinInfoActivity;
import com.sylevo.cp365.ui.activity.TreasureActivity;
import com.sylevo.cp365.ui.activity.GoldExchangeActivity;
import com.sylevo.cp365.ui.activity.HistoryActivity;
import com.sylevo.cp365.ui.activity.IncomeActivity;
import com.sylevo.cp365.ui.activity.LatestNewsActivity;
import com.sylevo.cp365.ui.activity.SubscriptionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamePersonalCenterFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private ActivityController<AppCompatActivity> host;
    private View tab;

    /** Carol: a VIP until 2099, an author, two unread messages, signed in the last two days. */
    @Before
    public void openTabAsCarol() {
        // Only these login fields are set here; the VIP deadline and unread count checked below
        // are awaited from the tab rather than supplied.
        CaiboApp.getInstance().saveLoginData(new Gson().fromJson("{\"userId\":\"1003\",\"user_name\":\"carol\",\"nick_name\":\"Carol\","
                + "\"isbindmobile\":\"1\",\"authentication\":\"1\"}", LoginSaveData.class));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow adds the fragment synchronously, so its views can be found on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, GamePersonalCenterFragment.newInstance()).commitNow();
        tab = host.get().findViewById(R.id.cd_message).getRootView();
        // All three must hold together: the deadline, the badge count and the visible author entry
        // show that the server data has reached the tab.
        assertTrue(waitFor(() -> text(R.id.tvDeadLine).equals("2099-12-31") && text(R.id.tv_message_num).equals("2")
                && tab.findViewById(R.id.tvPersonal).getVisibility() == View.VISIBLE));
    }

    private String text(int id) {
        TextView view = tab.findViewById(id);
        // Hidden views read as empty, so a wait never matches text left in a view that is not
        // shown.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private Class<?> opens(int id) {
        tab.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before looking for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the intent consumes it, so each call sees only what its own click started.
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        // Null when nothing was started or the intent names no component, as with an implicit
        // intent.
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test rather than being returned as null.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        assertTrue(waitFor(() -> "Carol".equals(text(R.id.user_nick_name))));
        // ids and screens are parallel arrays: the click on ids[i] must start screens[i].
        int[] ids = {R.id.user_head_pic, R.id.tvPersonal, R.id.rlSubscribe, R.id.tvIncome, R.id.rl_account_detail, R.id.tvHistory,
                R.id.rl_mine_gold_bean, R.id.mine_bought_news_tv, R.id.tv_person_setting, R.id.tvSubscribe,
                R.id.tv_mine_treasure, R.id.tv_mine_live_bill, R.id.tv_mine_sportswin_rank, R.id.tv_mine_sportswin_info};
        Class<?>[] screens = {CompleteInforActivity.class, AuthorActivity.class, SubscriptionActivity.class, IncomeActivity.class,
                AccountDeatilsActivity.class, HistoryActivity.class, GoldExchangeActivity.class, BoughtNewsActivity.class,
                GameSettingActivity.class, CustomWebActivity.class,
                TreasureActivity.class, LiveBillActivity.class, SportsWinRankListActivity.class, SportswinInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], opens(ids[i]));
        }
        // The expert page's link carries the access token, so it goes over https.
        tab.findViewById(R.id.rl_mine_ecommend).performClick();
        assertTrue(shadowOf(host.get()).getNextStartedActivity().getStringExtra("URL").startsWith("https://"));
    }

    @Test
    public void readingTheMessagesClearsTheUnreadCount() {
        assertEquals(LatestNewsActivity.class, opens(R.id.cd_message));
        // The click only records the intent, so the messages screen is built separately in order
        // to act on it.
        Activity messages = Robolectric.buildActivity(LatestNewsActivity.class).setup().get();
        TextView count = messages.findViewById(R.id.newscount);
        assertTrue(waitFor(() -> count.getVisibility() == View.VISIBLE && "2".equals(count.getText().toString())));
        assertEquals("Your VIP subscription is active.", ((TextView) messages.findViewById(R.id.content)).getText().toString());
        // Ignoring the news should hide the count on the messages screen.
        messages.findViewById(R.id.ingoreenws).performClick();
        assertTrue(waitFor(() -> count.getVisibility() == View.GONE));
        // Pausing and resuming the host lets the tab refresh its badge, which should then be
        // hidden.
        host.pause().resume();
        assertTrue(waitFor(() -> tab.findViewById(R.id.tv_message_num).getVisibility() == View.GONE));
    }

    @Test
    public void signingInAddsTodayOnce() {
        SignInDialogFragment.newInstance().show(host.get().getSupportFragmentManager(), "signin");
        // Lets the dialog fragment's show transaction run so that the dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(waitFor(() -> "Signed in 2 days in a row".equals(message.getText().toString())));
        // Confirms the sign-in.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The tab hears SignedEvent and shows today as signed.
        assertTrue(waitFor(() -> "已签到".equals(((TextView) tab.findViewById(R.id.tv_sign)).getText().toString())));

        // A second dialog under another tag should report one more day in the streak.
        SignInDialogFragment.newInstance().show(host.get().getSupportFragmentManager(), "again");
        shadowOf(Looper.getMainLooper()).idle();
        TextView again = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(waitFor(() -> "Signed in 3 days in a row".equals(again.getText().toString())));
    }
}
