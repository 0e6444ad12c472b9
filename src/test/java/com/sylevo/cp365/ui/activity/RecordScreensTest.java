/*
 * Exercises the screens that list a user's records against the ServerRule server: bet orders,
 * guess records, another user's betting history, the gold flow with its reward details, and the
 * live bill. Every test starts signed in through Screens.signInAlice. Screens.shows waits for text
 * to appear, and Screens.contains checks at once whether text is present, so absence can be
 * asserted. Assertions are scoped to one page through each activity's fragments list, not to the
 * whole window.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.cp365.ui.activity.Screens.contains;
import static com.sylevo.cp365.ui.activity.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.GoldFlow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Before
    public void signIn() {
        Screens.signInAlice();
    }

    @Test
    public void betRecordsListTheOrdersAndTheJoinedFollowOrders() {
        BetRecordActivity activity = Robolectric.buildActivity(BetRecordActivity.class,
                BetRecordActivity.createIntent(RuntimeEnvironment.getApplication(), "", "")).setup().get();
        // The first page lists lottery orders such as 双色球 but not the 50元 follow order, which
        // belongs to the second page.
        assertTrue(shows(activity.fragments.get(0).getView(), "双色球"));
        assertFalse(contains(activity.fragments.get(0).getView(), "50元"));

        ((ViewPager) activity.findViewById(R.id.vp_betrecord)).setCurrentItem(1);
        assertTrue(shows(activity.fragments.get(1).getView(), "50元"));
        assertFalse(contains(activity.fragments.get(1).getView(), "双色球"));
    }

    @Test
    public void guessRecordsSwitchPagesFromTheDropDown() {
        GuessRecordActivity activity = Robolectric.buildActivity(GuessRecordActivity.class,
                GuessRecordActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        assertTrue(shows(activity.fragments.get(0).getView(), "Arsenal VS Chelsea"));
        // Once the match line is shown, its reward line is expected to be there already, so no
        // wait is needed.
        assertTrue(contains(activity.fragments.get(0).getView(), "+25000金豆"));

        // Tapping the chooser opens popWindow. Its fifth child, at index 4, must relabel the
        // chooser and move the pager to page 4 in step.
        activity.findViewById(R.id.tv_lotterychoose).performClick();
        ((android.view.ViewGroup) activity.popWindow.getContentView()).getChildAt(4).performClick();
        assertEquals("疯狂赛马", ((TextView) activity.findViewById(R.id.tv_lotterychoose)).getText().toString());
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(shows(activity.fragments.get(4).getView(), "疯狂赛马 第12场"));
        // Page 4 must not carry page 0's football guesses, so each page shows only its own game.
        assertFalse(contains(activity.fragments.get(4).getView(), "Arsenal"));
    }

    @Test
    public void bettingRecordDialogListsAnotherUsersGuesses() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // Asks for the records of user 1002, not the signed-in 1001, so the dialog must load
        // another user's guesses.
        new BettingRecordDialog(host, "1002", "").showDialog();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Celtic VS Rangers"));
        assertFalse(contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Arsenal"));
    }

    @Test
    public void accountDetailsListTheGoldFlowWhoseEntriesOpenTheirRewardDetails() {
        AccountDeatilsActivity activity = Robolectric.setupActivity(AccountDeatilsActivity.class);
        assertTrue(shows(activity, "Arsenal vs Chelsea"));
        ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G1001", ((GoldFlow.IntegralListBean) details.getSerializableExtra("goldflow")).getOrder_id());
    }

    @Test
    public void rewardDetailsComeFromTheServerForAnEntryWithAnOrder() {
        // Only order_id and goal_amount are set, so the match line and draw time that the test
        // expects must come from the server, looked up by the order id.
        GoldFlow.IntegralListBean entry = new Gson().fromJson("{order_id:'G1001',goal_amount:'120金豆'}", GoldFlow.IntegralListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardDetailsActivity.class).putExtra("goldflow", entry);
        RewardDetailsActivity activity = Robolectric.buildActivity(RewardDetailsActivity.class, intent).setup().get();
        assertTrue(shows(activity, "Arsenal vs Chelsea"));
        // goal_amount "120金豆" is shown as "120  金豆", with two spaces between the number and the
        // unit.
        assertEquals("120  金豆", ((TextView) activity.findViewById(R.id.goal_amount)).getText().toString());
        assertTrue(contains(activity.getWindow().getDecorView(), "2019-03-02 22:00:00"));
    }

    @Test
    public void liveBillShowsTheGiftsAndTheGoldBet() {
        LiveBillActivity activity = Robolectric.setupActivity(LiveBillActivity.class);
        // The gift count and the gold totals of 500 and 1200 come from the live bill reply.
        assertTrue(shows(activity, "收到礼物（5个）"));
        assertEquals("500", ((TextView) activity.findViewById(R.id.tv_gift_gold_num)).getText().toString());
        assertEquals("1200", ((TextView) activity.findViewById(R.id.tv_bet_gold_num)).getText().toString());
    }
}
