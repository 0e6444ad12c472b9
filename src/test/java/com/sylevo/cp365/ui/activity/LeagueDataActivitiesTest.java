/*
 * Robolectric tests of the league data screens served by ServerRule. FootballDataActivity opens on
 * the tab of the requested league id, or explains in a dialog when that league is not among its
 * tabs. SingleChannelDataActivity shows one league's standings per season and switches pages on a
 * MatchSelectEvent.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.event.MatchSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LeagueDataActivitiesTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Controller of the one activity the test opened. Every test must set it, because close uses
     * it without a check.
     */
    private ActivityController<?> opened;

    @After
    public void close() {
        opened.pause().stop().destroy();
    }

    /**
     * Opens the data screen for one league id and name and records its controller for close.
     */
    private FootballDataActivity openData(String id, String name) {
        ActivityController<FootballDataActivity> c = Robolectric.buildActivity(FootballDataActivity.class,
                FootballDataActivity.getStartIntent(RuntimeEnvironment.getApplication(), id, name, "0")).setup();
        opened = c;
        return c.get();
    }

    @Test
    public void theDataScreenOpensOnTheAskedLeaguesTab() {
        FootballDataActivity activity = openData("31", "La Liga");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.tabLayout)).equals("Premier League|La Liga|Super League|")));
        // Id 31 names the second of the three tabs, so the pager must sit on index 1 and show that
        // league's data.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(waitFor(() -> texts(pager).contains("Barcelona|")));
    }

    @Test
    public void aLeagueLeftOutOfMyLeaguesIsToldInADialog() {
        // Id 8 is not one of the listed tabs, so a dialog naming Bundesliga must appear and the
        // pager must stay on its first page.
        FootballDataActivity activity = openData("8", "Bundesliga");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("Bundesliga"));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void oneLeaguesPageShowsItsStandingsBySeasonAndFollowsAPickedLeague() {
        ActivityController<SingleChannelDataActivity> c = Robolectric.buildActivity(SingleChannelDataActivity.class,
                SingleChannelDataActivity.newIntent(RuntimeEnvironment.getApplication(), "36", "Premier League", "0")).setup();
        opened = c;
        SingleChannelDataActivity activity = c.get();
        TextView year = activity.findViewById(R.id.selectYearTv);
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.flContainer)).contains("Manchester City|")));
        assertEquals("2018", year.getText().toString());

        year.performClick();
        ListView seasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the second season row in the picker's list, at position 1 with id 1, which must
        // reload the standings and set the label to 2017.
        seasons.performItemClick(seasons.getAdapter().getView(1, null, seasons), 1, 1);
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.flContainer)).contains("Chelsea|")));
        assertEquals("2017", year.getText().toString());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager is checked straight after post without waiting, so the switch to page 2 must
        // happen while the event is delivered; its content then loads asynchronously.
        EventBus.getDefault().post(new MatchSelectEvent("60"));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(waitFor(() -> texts(pager).contains("Shanghai SIPG|")));
    }
}
