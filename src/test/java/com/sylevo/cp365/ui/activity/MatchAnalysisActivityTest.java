/*
 * Drives the match detail screen for football (type 1) and basketball (type 2) matches against the
 * local server that ServerRule provides. open launches through the screen's own launch helper and
 * waits until the pager has an adapter. Tests then poll with waitFor until server data reaches the
 * header. Login is stored through CaiboApp before opening, so the follow and share paths differ
 * for signed-in users and guests. One test registers its own route to feed the screen a custom
 * match status.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.CaiboServer.find;
import static server.CaiboServer.reply;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.event.MatchLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MatchAnalysisActivityTest {
    /**
     * Routes registered through serverRule.server replace what the screen receives for that path,
     * as the pre-match test does.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Opens the match screen the way the score lists do, through its own launch. */
    public static MatchAnalysisActivity open(int type, String playId) {
        // A plain activity acts as the caller, so the intent built by launch, extras included, is
        // the one the screen is then created from.
        Activity from = Robolectric.setupActivity(Activity.class);
        MatchAnalysisActivity.launch(from, type, playId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() runs create, start and resume, so the pager's fragments are attached before
        // anything is asserted.
        MatchAnalysisActivity activity = Robolectric.buildActivity(MatchAnalysisActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Waiting for the adapter avoids racing the asynchronous load; assertTrue fails the test
        // if waitFor gives up.
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        return activity;
    }

    /**
     * Stores a login record with user id 1001. Tests call it before open so that the screen sees a
     * signed-in user.
     */
    static void logInAlice() {
        LoginSaveData alice = new LoginSaveData();
        alice.userId = "1001";
        alice.user_name = "alice";
        alice.nick_name = "Alice";
        CaiboApp.getInstance().saveLoginData(alice);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the follow icon's drawable was created from, so tests can compare it
     * with match_collected_icon and match_uncollected_icon.
     */
    private static int icon(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.match_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFootballHeaderShowsTheMatchFromTheServer() {
        MatchAnalysisActivity activity = open(1, "20001");
        assertTrue(waitFor(() -> "Redhill FC".equals(text(activity, R.id.team_left_name))));
        assertEquals("2", text(activity, R.id.team_left_score));
        assertEquals("1", text(activity, R.id.team_right_score));
        assertEquals("67'", text(activity, R.id.state_over));
        // The football detail pager holds seven pages.
        assertEquals(7, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void aFinishedBasketballMatchPutsTheGuestLeftAndOffersHighlights() {
        MatchAnalysisActivity activity = open(2, "30001");
        // For a finished basketball match the guest, marked 客, takes the left side and its score
        // of 98, and the home team, marked 主, takes the right.
        assertTrue(waitFor(() -> "Valley Bears（客）".equals(text(activity, R.id.team_left_name))));
        assertEquals("98", text(activity, R.id.team_left_score));
        assertEquals("Harbor Hawks（主）", text(activity, R.id.team_right_name));
        // On a finished match the live signal opens the highlights screen.
        activity.findViewById(R.id.live_signal).performClick();
        assertEquals(MatchCollectVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserFollowsAndTheServerKeepsIt() {
        logInAlice();
        MatchAnalysisActivity activity = open(1, "20001");
        // Waiting for both the unfollowed icon and the loaded header means the follow state is
        // known before the click toggles it.
        assertTrue(waitFor(() -> icon(activity) == R.drawable.match_uncollected_icon && "Redhill FC".equals(text(activity, R.id.team_left_name))));
        activity.findViewById(R.id.match_collect).performClick();
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.match_collected_icon, icon(activity));
        // A second screen for the same match reads the follow state afresh, so the collected icon
        // proves the server kept the follow.
        MatchAnalysisActivity again = open(1, "20001");
        assertTrue(waitFor(() -> icon(again) == R.drawable.match_collected_icon));
    }

    @Test
    public void aGuestIsSentToLogInToFollow() {
        MatchAnalysisActivity activity = open(1, "20001");
        // With no login stored, the follow click goes to CrazyGuessHomeActivity instead of
        // reaching the server.
        activity.findViewById(R.id.match_collect).performClick();
        assertEquals(CrazyGuessHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingAnswersCancelled() {
        logInAlice();
        MatchAnalysisActivity activity = open(1, "20001");
        assertTrue(waitFor(() -> "Redhill FC".equals(text(activity, R.id.team_left_name))));
        activity.findViewById(R.id.match_add_url).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking the first share target in the dialog's list is expected to end in the
        // cancelled-share toast.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals("Share cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCreateGroupButtonShowsOnTheChatTabOnly() {
        MatchAnalysisActivity activity = open(1, "20001");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View createGroup = activity.findViewById(R.id.iv_create_group);
        pager.setCurrentItem(1);
        // A MatchLiveEvent is posted after each page change so the screen updates the create-group
        // button: visible on page 1, gone on page 2.
        EventBus.getDefault().post(new MatchLiveEvent(true));
        assertEquals(View.VISIBLE, createGroup.getVisibility());
        pager.setCurrentItem(2);
        EventBus.getDefault().post(new MatchLiveEvent(true));
        assertEquals(View.GONE, createGroup.getVisibility());
    }

    @Test
    public void statusMinus11IsPreMatchInBothHeaders() {
        // Reads match 20001's stored detail from the server data d and deep-copies it, so the
        // change does not alter the shared data. It then sets matchStatus to -11. The field name
        // paly_id is used as the server data spells it.
        serverRule.server.register("match/footballDetail", (p, d) -> {
            JsonObject detail = find(d, "matches", Collections.singletonMap("paly_id", "20001"), "paly_id").get(0).getAsJsonObject("detail").deepCopy();
            detail.addProperty("matchStatus", "-11");
            // Wraps the changed detail in the server's reply format with code 0000.
            return reply("0000", "", detail);
        });
        MatchAnalysisActivity activity = open(1, "20001");
        // The pre-match status shows " VS " where the score would be in the expanded header.
        assertTrue(waitFor(() -> " VS ".equals(text(activity, R.id.team_score_line))));
        ((AppBarLayout) activity.findViewById(R.id.app_bar)).setExpanded(false, false);
        assertTrue(waitFor(() -> activity.findViewById(R.id.tool_shrink).getVisibility() == View.VISIBLE));
        assertEquals(" VS ", text(activity, R.id.toolbar_name));
    }
}
