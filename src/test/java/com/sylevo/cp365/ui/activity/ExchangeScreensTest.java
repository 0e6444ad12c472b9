/*
 * Robolectric tests of the exchange screens, with Alice signed in before each test and data served
 * by ServerRule. They cover the gold exchange shop with its balances and prize list, the buttons
 * that open the backpack and the exchange records, the goods introduction images, the backpack
 * list and the bean-to-coin exchange. Screens.shows and waitFor poll until asynchronously loaded
 * text appears, and each started screen is read back from the Robolectric shadow of the activity
 * that launched it.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.activity.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeScreensTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signInAlice();
    }

    @Test
    public void goldExchangeStaysOpenWithTheBalancesAndPrizesThatOpenTheirIntroduction() {
        // A plain host activity lets launch build the real start intent, and the exchange screen
        // is then created from that intent, so its extras are exactly what launch puts in.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        GoldExchangeActivity.launch(host, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        GoldExchangeActivity activity = Robolectric.buildActivity(GoldExchangeActivity.class, started).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(shows(activity, "Team scarf"));
        // Crystal is read without waiting, so it must be filled no later than gold.
        assertTrue(com.sylevo.caibo.ServerRule.waitFor(() -> "1200".equals(((TextView) activity.findViewById(R.id.gold_text)).getText().toString())));
        assertEquals("1200", ((TextView) activity.findViewById(R.id.crystal_text)).getText().toString());

        RecyclerView prizes = activity.findViewById(R.id.recyclerview);
        // Tapping the first prize must open its introduction with the product number P100 in the
        // productNum extra.
        prizes.getChildAt(0).performClick();
        Intent introduction = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsIntroduceActivity.class.getName(), introduction.getComponent().getClassName());
        assertEquals("P100", introduction.getStringExtra("productNum"));
    }

    @Test
    public void goldExchangeOpensTheBackpack() {
        GoldExchangeActivity activity = Robolectric.setupActivity(GoldExchangeActivity.class);
        activity.findViewById(R.id.show_case_button).performClick();
        assertEquals(ShowCaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goldExchangeOpensTheExchangeRecords() {
        GoldExchangeActivity activity = Robolectric.setupActivity(GoldExchangeActivity.class);
        activity.findViewById(R.id.exchange_record_button).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(BetRecordActivity.class.getName(), records.getComponent().getClassName());
        // The records screen is BetRecordActivity, with isChange set to the string 1 rather than a
        // boolean.
        assertEquals("1", records.getStringExtra("isChange"));
    }

    @Test
    public void goodsIntroduceShowsOneImagePerEntry() {
        GoodsIntroduceActivity activity = Robolectric.buildActivity(GoodsIntroduceActivity.class,
                GoodsIntroduceActivity.createIntent(app, "P100")).setup().get();
        RecyclerView images = activity.findViewById(R.id.include_recyclerview);
        // The introduction for P100 must end up with exactly two images in its adapter.
        assertTrue(waitFor(() -> images.getAdapter().getItemCount() == 2));
    }

    @Test
    public void showCaseListsTheBackpack() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ShowCaseActivity.start(host);
        ShowCaseActivity activity = Robolectric.buildActivity(ShowCaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shows(activity, "Step card"));
        assertTrue(shows(activity, "x3"));
    }

    @Test
    public void gameGoldExchangeTurnsBeansIntoCoinsUpToTheBalance() {
        GameGoldExchangeActivity activity = Robolectric.setupActivity(GameGoldExchangeActivity.class);
        assertTrue(shows(activity, "Gold beans: 1200"));
        ((EditText) activity.findViewById(R.id.et_first)).setText("200");
        activity.findViewById(R.id.btn_first).performClick();
        assertTrue(shows(activity, "Gold beans: 1000\nGame coins: 230"));

        ((EditText) activity.findViewById(R.id.et_first)).setText("5000");
        activity.findViewById(R.id.btn_first).performClick();
        assertTrue(waitFor(() -> "not enough gold beans".equals(ShadowToast.getTextOfLatestToast())));
    }
}
