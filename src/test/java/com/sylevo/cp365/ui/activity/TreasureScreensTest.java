/*
 * Exercises the treasure draw screens: the tabbed home, the won records with their address prompt,
 * the address form, error handling when records fail to load, and a product's past draws. Tests
 * start signed in and read server data through Screens.shows and contains.
 * aSavedAddressEndsThePrompt relies on the server keeping the address the form saves, because the
 * records screen opened afterwards must not prompt again.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.activity.Screens.contains;
import static com.sylevo.cp365.ui.activity.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TreasureScreensTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Before
    public void signIn() {
        Screens.signInAlice();
    }

    @Test
    public void treasureTabsListTheGoodsTheDrawsClosingSoonAndTheUsersEntries() {
        TreasureActivity activity = Robolectric.setupActivity(TreasureActivity.class);
        // Page 0 lists goods and page 1 the draws closing soon, and page 1 must not repeat page
        // 0's goods.
        assertTrue(shows(activity.fragments.get(0).getView(), "第20190302期 Match ball"));
        assertTrue(shows(activity.fragments.get(1).getView(), "第20190301期 Team scarf"));
        assertFalse(contains(activity.fragments.get(1).getView(), "Match ball"));

        ((TabLayout) activity.findViewById(R.id.tab_treasure)).getTabAt(2).select();
        assertEquals("个人中心", activity.getTitle().toString());
        activity.fragments.get(2).getView().findViewById(R.id.btn_first).performClick();
        assertEquals(TreasureWinRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void winRecordsListTheWonDrawsAndAskOnceForAMissingAddress() {
        TreasureWinRecordActivity activity = Robolectric.setupActivity(TreasureWinRecordActivity.class);
        assertTrue(shows(activity, "第20190201期 Team scarf"));
        assertTrue(contains(activity.getWindow().getDecorView(), "查看物流"));
        // The user has no address yet, so the records screen prompts once the records arrive. The
        // prompt's positive button leads to the address form.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the click before the started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(TreasureAddAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedAddressEndsThePrompt() {
        TreasureAddAddressActivity form = Robolectric.setupActivity(TreasureAddAddressActivity.class);
        ((EditText) form.findViewById(R.id.et_first)).setText("Alice");
        ((EditText) form.findViewById(R.id.et_second)).setText("10000000001");
        ((EditText) form.findViewById(R.id.et_third)).setText("1 Stadium Road");
        form.findViewById(R.id.btn_first).performClick();
        // Saving goes to the server, so the test polls until the form finishes.
        assertTrue(waitFor(form::isFinishing));

        // Clearing recorded dialogs keeps anything left over from the form out of getLatestDialog
        // for the records screen.
        ShadowDialog.reset();
        TreasureWinRecordActivity activity = Robolectric.setupActivity(TreasureWinRecordActivity.class);
        assertTrue(shows(activity, "第20190201期 Team scarf"));
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dialog may still be recorded, such as a dismissed loading dialog, but none may be
        // showing.
        assertTrue(latest == null || !latest.isShowing());
    }

    @Test
    public void anErrorReplyEndsTheLoadingState() {
        // The route throws instead of answering, so the records request fails.
        serverRule.server.register("treasure/winRecords", (p, d) -> {
            throw new IllegalStateException("down");
        });
        TreasureWinRecordActivity activity = Robolectric.setupActivity(TreasureWinRecordActivity.class);
        // The latest dialog right after setup is taken as the loading dialog. It must close, the
        // network error toast must appear, and pull-to-refresh must stop.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing()));
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mPtrFrameLayout.isRefreshing());
    }

    @Test
    public void pastDrawsOfAProductOpenTheirDraw() {
        // Opens the past draws of product P100.
        ToAnnounceActivity activity = Robolectric.buildActivity(ToAnnounceActivity.class,
                ToAnnounceActivity.newIntent(RuntimeEnvironment.getApplication(), "P100")).setup().get();
        assertTrue(shows(activity, "第20190115期"));
        // Each draw row also shows where the winner took part from.
        assertTrue(contains(activity.getWindow().getDecorView(), "Shanghai IP:10.0.0.8"));
        View first = activity.mRecyclerView.getChildAt(0);
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The first row opens the goods detail for its own issue under "issue", with no dialog
        // shown on the way.
        assertEquals("20190201", detail.getStringExtra("issue"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
