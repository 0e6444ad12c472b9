/*
 * Checks each tab of the match screen in Robolectric, for the football match 20001 and the
 * basketball match 30001. The screen is opened through MatchAnalysisActivityTest.open, and tab and
 * fragment locate fragments in the activity's or a parent fragment's manager. Row text is read by
 * binding a fresh view holder, so a position need not be laid out on screen. Some tests replace
 * server routes before opening the screen. One test swaps RxJava's computation scheduler for a
 * TestScheduler so that polling can be driven by hand. resetSchedulers undoes that swap after
 * every test.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.activity.MatchAnalysisActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.CaiboServer.find;
import static server.CaiboServer.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The match screen's tabs, each opened from the screen's own launch against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @After
    public void resetSchedulers() {
        // The live-text test installs a TestScheduler as the computation scheduler; without this
        // reset, later tests would keep a clock that never advances.
        RxJavaPlugins.reset();
    }

    /**
     * Returns the first fragment of the given class that the manager holds, or null if there is
     * none; tab polls this until the fragment appears.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The tab's fragment once its view exists. */
    private static <T extends Fragment> T tab(FragmentManager fm, Class<T> type) {
        // A fragment can be added before its view is created, so the wait covers both; every
        // caller reads views right after this returns.
        assertTrue(waitFor(() -> fragment(fm, type) != null && fragment(fm, type).getView() != null));
        return fragment(fm, type);
    }

    /** The text of the row's TextView with this id, bound as the list binds it. */
    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created from the view type of that position and bound the same way the
        // list binds it. Off-screen positions can therefore be read without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Adds the height to the top edge in window coordinates, which gives the bottom edge in the
     * same coordinates as the decor view's height.
     */
    private static int bottomOnScreen(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as empty, so waits can poll it before the data is
        // bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theLineupTabShowsBothTeamsStartersAndBench() {
        MatchAnalysisActivity activity = open(1, "20001");
        MatchTeamFragment team = tab(activity.getSupportFragmentManager(), MatchTeamFragment.class);
        MatchTeamDetailFragment detail = tab(team.getChildFragmentManager(), MatchTeamDetailFragment.class);
        // The data gives three starter rows and two bench rows. Each row pairs a host player on
        // the left with a guest player on the right.
        assertTrue(waitFor(() -> count(detail.binding.lineupRecyclerView) == 3 && count(detail.binding.backupRecyclerView) == 2));
        // A row reads as the shirt number, two spaces, then the name.
        assertEquals("1  A. Reed", row(detail.binding.lineupRecyclerView, 0, R.id.left_player));
        assertEquals("1  F. Shore", row(detail.binding.lineupRecyclerView, 0, R.id.right_player));
        // A bench row with no player on the right side shows empty text there.
        assertEquals("", row(detail.binding.backupRecyclerView, 1, R.id.right_player));
        // For football, the tab's european_odds view shows the host team's name.
        assertEquals("Redhill FC", text(team, R.id.european_odds));
    }

    @Test
    public void aBasketballLineupPutsTheGuestFirstInTabAndList() {
        MatchAnalysisActivity activity = open(2, "30001");
        MatchTeamFragment team = tab(activity.getSupportFragmentManager(), MatchTeamFragment.class);
        MatchTeamDetailFragment detail = tab(team.getChildFragmentManager(), MatchTeamDetailFragment.class);
        // For basketball the guest comes first, both in this view and in the detail's left team
        // name.
        assertEquals("Valley Bears", text(team, R.id.european_odds));
        assertEquals("Valley Bears", detail.binding.leftTeamName.getText().toString());
        // Polls the first row's content together with the count, because the rows can bind after
        // the count is already right.
        assertTrue(waitFor(() -> count(detail.binding.lineupRecyclerView) == 5
                && "4  P. Grizzly".equals(row(detail.binding.lineupRecyclerView, 0, R.id.left_player))));
    }

    @Test
    public void theFootballAnalysisPagesMatchTheirTitles() {
        MatchAnalysisActivity activity = open(1, "20001");
        ZhongChaoAnalysisFragment analysis = tab(activity.getSupportFragmentManager(), ZhongChaoAnalysisFragment.class);
        // Two pages; the second page's title is the expected text.
        assertEquals(2, analysis.viewPager.getAdapter().getCount());
        assertEquals("技术面", analysis.viewPager.getAdapter().getPageTitle(1));
        // The sizeOdds view switches the pager to the second page.
        analysis.sizeOdds.performClick();
        assertEquals(1, analysis.viewPager.getCurrentItem());

        FundamentalsFragment fundamentals = tab(analysis.getChildFragmentManager(), FundamentalsFragment.class);
        RecyclerView history = fundamentals.getView().findViewById(R.id.id_history_zhanji);
        assertTrue(waitFor(() -> count(history) == 2));
        // The summary counts games from the data: 2 played, 1 won, 0 lost, giving 1 of 2, or 50%,
        // won.
        assertEquals("Redhill FC: last 2, won 1, lost 0, 50% won", text(fundamentals, R.id.id_vs_get_lost));
        assertEquals("2:0", row(history, 0, R.id.zhanji_score));
        RecyclerView guestFuture = fundamentals.getView().findViewById(R.id.id_future_guest_zhanji);
        // A future fixture has no result, so its score column shows "VS".
        assertEquals("VS", row(guestFuture, 0, R.id.zhanji_score));

        TechnicalSideFragment technical = tab(analysis.getChildFragmentManager(), TechnicalSideFragment.class);
        RecyclerView bars = technical.getView().findViewById(R.id.technical_list);
        assertTrue(waitFor(() -> count(bars) == 3));
        assertEquals("Possession %", row(bars, 2, R.id.item_football_data_description));
    }

    @Test
    public void theBasketballGuestSummaryCarriesTheGuestsName() {
        MatchAnalysisActivity activity = open(2, "30001");
        BasketBallFundamentalsFragment fundamentals = tab(activity.getSupportFragmentManager(), BasketBallFundamentalsFragment.class);
        assertTrue(waitFor(() -> count(fundamentals.binding.historyRecyclerView) == 2));
        // After this filter is picked, the guest's summary text must name the guest and its list
        // must hold one game.
        fundamentals.getView().findViewById(R.id.recent_record_host_host).performClick();
        assertTrue(fundamentals.binding.guestRecentSummaryText.getText().toString().contains("近1场，Valley Bears"));
        assertEquals(1, count(fundamentals.binding.guestRecentRecyclerView));
        assertEquals("Valley Bears", row(fundamentals.binding.guestRecentRecyclerView, 0, R.id.zhanji_host));
    }

    @Test
    public void emptyHeadToHeadShowsTheEmptyView() {
        // The route copies the analysis it finds before editing it, so the server data used by
        // other requests keeps its history. Only the head-to-head list and the host's home list
        // are emptied.
        serverRule.server.register("match/analysis", (p, d) -> {
            JsonObject analysis = find(d, "analyses", p, "play_id").get(0).deepCopy();
            analysis.getAsJsonObject("analysis").add("history", new JsonArray());
            analysis.getAsJsonObject("analysis").add("host_home_recent", new JsonArray());
            return analysis;
        });
        MatchAnalysisActivity activity = open(2, "30001");
        BasketBallFundamentalsFragment fundamentals = tab(activity.getSupportFragmentManager(), BasketBallFundamentalsFragment.class);
        // With no head-to-head games, the empty view shows and the content view is hidden.
        assertTrue(waitFor(() -> fundamentals.binding.historyEmptyView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, fundamentals.binding.historyContentView.getVisibility());
        // The host's recent and future lists are filled from other fields, which keep their data.
        assertEquals(2, count(fundamentals.binding.hostRecentRecyclerView));
        assertEquals(1, count(fundamentals.binding.hostFutureRecyclerView));
        // The host has no home games: its home filter leaves the list as it was.
        fundamentals.getView().findViewById(R.id.recent_record_guest_host).performClick();
        assertEquals(2, count(fundamentals.binding.hostRecentRecyclerView));
    }

    @Test
    public void aRecordFilterPickedWithoutTheAnalysisChangesNothing() {
        serverRule.server.register("match/analysis", (p, d) -> {
            // Every analysis request fails, so the fragment never gets its analysis.
            throw new IllegalStateException("analysis unavailable");
        });
        MatchAnalysisActivity activity = open(2, "30001");
        BasketBallFundamentalsFragment fundamentals = tab(activity.getSupportFragmentManager(), BasketBallFundamentalsFragment.class);
        // Nothing is asserted: the test passes if picking both filters without an analysis throws
        // nothing.
        fundamentals.getView().findViewById(R.id.recent_record_host_host).performClick();
        fundamentals.getView().findViewById(R.id.recent_record_guest_host).performClick();
    }

    @Test
    public void theStatisticsLoadWhenShownWithoutAPull() {
        MatchAnalysisActivity activity = open(1, "20001");
        MatchInfoDetailsLiveFragment live = tab(activity.getSupportFragmentManager(), MatchInfoDetailsLiveFragment.class);
        FootballGameDataFragment stats = tab(live.getChildFragmentManager(), FootballGameDataFragment.class);
        // The eight statistic rows load when the tab shows, with no pull-to-refresh; the first row
        // holds the shot counts 12 and 7.
        assertTrue(waitFor(() -> count(stats.binding.recyclerView) == 8));
        assertEquals("射门次数", row(stats.binding.recyclerView, 0, R.id.item_football_data_description));
        assertEquals("12", row(stats.binding.recyclerView, 0, R.id.item_football_data_host));
        assertEquals("7", row(stats.binding.recyclerView, 0, R.id.item_football_data_guest));
    }

    @Test
    public void aLineAddedBetweenTwoPollsAppearsInTheLiveText() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now waits for this clock, so a poll runs only when the
        // test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MatchAnalysisActivity activity = open(1, "20001");
        MatchInfoDetailsLiveFragment live = tab(activity.getSupportFragmentManager(), MatchInfoDetailsLiveFragment.class);
        GameLiveTextFragment text = tab(live.getChildFragmentManager(), GameLiveTextFragment.class);
        RecyclerView list = text.binding.recyclerView;
        // Runs the actions already due at time zero, among them the first poll.
        clock.triggerActions();
        assertTrue(waitFor(() -> count(list) == 3));
        // The lines show on open, inside the screen.
        assertTrue(waitFor(() -> list.getChildCount() == 3 && bottomOnScreen(list.getChildAt(2)) <= activity.getWindow().getDecorView().getHeight()));

        // Adds a route that appends a fourth line to the server's live-text data, simulating a
        // line that arrives between polls.
        serverRule.server.register("test/addLine", (p, d) -> {
            JsonObject line = new JsonObject();
            line.addProperty("play_id", "20001");
            line.addProperty("id", 4);
            line.addProperty("time", "75");
            line.addProperty("content", "Corner to Bluebay United.");
            list(d, "liveTexts").add(line);
            return line;
        });
        // A direct blocking call to the new route, made outside the app; the response is closed so
        // the connection is not left open.
        new OkHttpClient().newCall(new Request.Builder().url(serverRule.server.baseUrl() + "test/addLine").build()).execute().close();
        // Ten seconds on the test clock must be enough to reach the next poll, which fetches the
        // added line.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> count(list) == 4));
        // The new line is appended at the end, index 3, while the first line stays "Kick-off.", so
        // earlier lines keep their order.
        assertEquals("Corner to Bluebay United.", row(list, 3, R.id.item_textlive_content_tv));
        // The stored time "75" is shown with a trailing apostrophe.
        assertEquals("75'", row(list, 3, R.id.item_textlive_time_tv));
        assertEquals("Kick-off.", row(list, 0, R.id.item_textlive_content_tv));
    }

    @Test
    public void theBasketballLiveTabShowsPointsByQuarter() {
        MatchAnalysisActivity activity = open(2, "30001");
        BasketballLiveFragment live = tab(activity.getSupportFragmentManager(), BasketballLiveFragment.class);
        assertTrue(waitFor(() -> text(live, R.id.host_quarters).length() > 0));
        // Each line gives the team name, its four quarter scores, "-" in the fifth column, then
        // the total. For example, 28+24+27+26 = 105 and 25+25+22+26 = 98.
        assertEquals("Harbor Hawks  28  24  27  26  -  = 105", text(live, R.id.host_quarters));
        assertEquals("Valley Bears  25  25  22  26  -  = 98", text(live, R.id.guest_quarters));
    }
}
