/*
 * Exercises the live score pages, their league filters, follows and finished-match screens against
 * the sample data of the ServerRule server. Pages are hosted in one shared AppCompatActivity, or
 * in the home screen for the tab tests, and every activity opened is recorded and torn down after
 * each test. serverData() and match() reach into the server's JSON by reflection so a test can
 * change a match or count follows and see the pages react. Assertions use texts() from
 * FootballDataFragmentTest, the adapters and bindings the fragments expose, and recorded intents
 * and toasts.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.ui.activity.BasketBallFullTimeActivity;
import com.sylevo.cp365.ui.activity.BasketballSortEventActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyHomeTabActivity;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.ui.activity.FootBallFullTimeActivity;
import com.sylevo.cp365.ui.activity.GoalSettingActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.SortEventActivity;
import com.sylevo.cp365.ui.activity.TipRangeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.CaiboServer;

/** The score pages against the sample data: today holds 阿森纳-切尔西 (live), 巴塞罗那-塞维利亚, 拜仁-多特蒙德 (finished). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LiveScoreTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Created on the first call to host(). Later pages in the same test are added to its content
     * view alongside the earlier ones. The first test sets it to the home screen so that recorded
     * intents are read from there.
     */
    private AppCompatActivity host;

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Hosts the page as the home screen's pager does: added, and told it is the one shown. */
    private <F extends Fragment> F host(F page) {
        if (host == null) {
            // The host is opened through open() so it is torn down together with everything else.
            host = open(AppCompatActivity.class, null);
        }
        page.setUserVisibleHint(true);
        // commitNow makes the page's views and adapter exist before the caller starts waiting on
        // them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        // Each controller is recorded so that close() can pause, stop and destroy it after the
        // test.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position, int id) {
        // Expects the view holder at this position to exist already. Callers that tap a row wait
        // for it first, and a missing holder throws a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void login() {
        LoginSaveData alice = new LoginSaveData();
        alice.userId = "1001";
        alice.user_name = "alice";
        CaiboApp.getInstance().saveLoginData(alice);
    }

    private JsonObject serverData() throws Exception {
        // Reads the server's private data field by reflection. The returned JsonObject is the same
        // object the server holds, so edits made to it are what the server serves next, and follow
        // counts read from it reflect the server's state.
        Field data = CaiboServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(serverRule.server);
    }

    private JsonObject match(String playId) throws Exception {
        // Matches are looked up by paly_id, spelled as the data spells it. An unknown id fails
        // with that id as the message.
        for (JsonElement m : serverData().getAsJsonArray("matches")) {
            if (playId.equals(m.getAsJsonObject().get("paly_id").getAsString())) return m.getAsJsonObject();
        }
        throw new AssertionError(playId);
    }

    private static String today() {
        // Gives the ISO year-month-day form, which is used for the filter's key_issue, the stored
        // day filter and the expected kick-off time.
        return LocalDate.now().toString();
    }

    @Test
    public void theScorePageListsUnfinishedMatchesUnderDayHeadersAndShowsTheSortButtonOnTheDayTab() {
        // The server's settings code "0000" turns hide mode off; the home's score tab then holds LiveFragment.
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_hide", false);
        // The home activity becomes the host so that intents started from its pages are read from
        // it.
        CrazyHomeTabActivity home = open(CrazyHomeTabActivity.class, null);
        host = home;
        tap(home.findViewById(R.id.tab2));
        // Item 1 of the home pager is the score tab that the tap moved to.
        LiveFragment live = (LiveFragment) ((android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager) home.findViewById(R.id.hometab_viewpager)).getAdapter()).getItem(1);
        // The football part has five pages, and page 0 is the real-time list.
        assertTrue(waitFor(() -> live.footballFragment != null && live.footballFragment.fragments.size() == 5));
        LiveFootBallRealTimeFragment realTime = (LiveFootBallRealTimeFragment) live.footballFragment.fragments.get(0);
        assertTrue(waitFor(() -> realTime.adapter.getItemCount() == 4));
        assertTrue(texts(realTime.binding.recyclerView).contains("阿森纳|1-0|切尔西|"));
        // Four adapter items are expected. Positions 0 and 3 having different header ids shows
        // they sit under different day headers, and the live match shows its 1-0 score.
        assertNotEquals(realTime.adapter.getHeaderId(0), realTime.adapter.getHeaderId(3));
        // The sort button is hidden on the real-time page and appears once the day tab, index 2,
        // is selected.
        assertEquals(View.GONE, live.binding.sortView.getVisibility());

        live.footballFragment.binding.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, live.binding.sortView.getVisibility());
        LiveFootBallAllFragment all = (LiveFootBallAllFragment) live.footballFragment.fragments.get(2);
        assertTrue(waitFor(() -> all.adapter.getItemCount() == 3));
        tap(live.binding.sortView);
        assertEquals(SortEventActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Tab 3 does not become a page. Selecting it starts the finished-matches screen with
        // key_type2 set to 3 and leaves the pager on page 2.
        live.footballFragment.binding.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        Intent finished = shadowOf(host).getNextStartedActivity();
        assertEquals(FootBallFullTimeActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals("3", finished.getStringExtra("key_type2"));
        assertEquals(2, live.footballFragment.binding.viewPager.getCurrentItem());

        // Switching to basketball moves the outer pager to page 1. After that, the same sort
        // button opens the basketball filter instead.
        tap(live.binding.tabGroup.findViewById(R.id.basketball));
        assertEquals(1, live.binding.viewPager.getCurrentItem());
        tap(live.binding.sortView);
        Intent sort = shadowOf(host).getNextStartedActivity();
        assertEquals(BasketballSortEventActivity.class.getName(), sort.getComponent().getClassName());
    }

    @Test
    public void theLeagueFilterNarrowsTheDayListAndIsKeptForTheDay() {
        LiveFootBallAllFragment all = host(LiveFootBallAllFragment.newInstance(1));
        // The day list for type 1 starts with three matches.
        assertTrue(waitFor(() -> all.adapter.getItemCount() == 3));

        // The filter is opened for today and type 1, the same day the list shows.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SortEventActivity.class)
                .putExtra("key_issue", today()).putExtra("key_type", "1");
        SortEventActivity filter = open(SortEventActivity.class, start);
        ListView hot = filter.findViewById(R.id.league_list);
        assertTrue(waitFor(() -> hot.getCount() == 3));
        // Clearing first deselects every league, so after the loop only Premier League is chosen.
        // It is found by name because the list order comes from the server.
        tap(filter.findViewById(R.id.clear_button));
        for (int i = 0; i < hot.getCount(); i++) {
            if ("Premier League".equals(((LiveLeagueData.DataBean.AllBean.ContentBean) hot.getItemAtPosition(i)).getLeagueName())) {
                hot.performItemClick(null, i, i);
            }
        }
        tap(filter.findViewById(R.id.confirm_button));

        // Confirming narrows the day list from 3 to the single 阿森纳 match. It also stores the
        // choice as JSON mapping today's date to league id 36.
        assertTrue(waitFor(() -> all.adapter.getItemCount() == 1));
        assertEquals("阿森纳", all.adapter.getItem(0).getHome_name());
        assertEquals("{\"" + today() + "\":\"36\"}", PreferenceManager.getDefaultSharedPreferences(filter).getString("key_footballeagueid_day", ""));

        // A real-time page with status 2, created afterwards, applies the same stored choice for
        // the day. It lists two items, with league 36 at position 1.
        Bundle realTimeArgs = new Bundle();
        LiveFootBallRealTimeFragment realTime = new LiveFootBallRealTimeFragment();
        realTimeArgs.putInt("status", 2);
        realTime.setArguments(realTimeArgs);
        host(realTime);
        assertTrue(waitFor(() -> realTime.adapter.getItemCount() == 2));
        assertEquals("36", realTime.adapter.getItem(1).getLeague_id());
    }

    @Test
    public void theAllTabStillOpensWhenTheLeaguesFailToLoad() {
        // Every leagues request now throws on the server, so the filter opens with its league data
        // failing to load.
        serverRule.server.register("live/football/leagues", (p, d) -> {
            throw new IllegalStateException("leagues unavailable");
        });
        SortEventActivity filter = open(SortEventActivity.class, new Intent(RuntimeEnvironment.getApplication(), SortEventActivity.class)
                .putExtra("key_issue", today()).putExtra("key_type", "1"));
        ((TabLayout) filter.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // The expandable list on tab 0 is still shown despite the failed load.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.league_expandable_list).getVisibility());
    }

    @Test
    public void theScoreSyncUpdatesTheRowsInPlace() throws Exception {
        // Stored before the page is hosted, so the page starts with key_football_list already set
        // to 1.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("key_football_list", 1).commit();
        LiveFootBallAllFragment all = host(LiveFootBallAllFragment.newInstance(1));
        assertTrue(waitFor(() -> all.adapter.getItemCount() == 3));
        // Position 1 is the live match f101, with a home score of 1.
        LiveFootballMatchData.DataBean arsenal = all.adapter.getItem(1);
        assertEquals("1", arsenal.getHome_score());

        // The server's match is changed in place, which is what the page's next sync picks up.
        match("f101").addProperty("home_score", "2");
        match("f101").addProperty("match_status_str", "70'");
        assertTrue(waitFor(() -> "2".equals(arsenal.getHome_score())));
        // The sync must update the existing bean rather than reload the list: the same object
        // stays at position 1, the count stays 3, and the row changes from 1-0 to 2-0.
        assertSame(arsenal, all.adapter.getItem(1));
        assertEquals(3, all.adapter.getItemCount());
        assertEquals("70'", arsenal.getMatch_status_str());
        assertTrue(waitFor(() -> texts(all.binding.recyclerView).contains("阿森纳|2-0|切尔西|")));
    }

    @Test
    public void aFollowedMatchShowsUnderAttentionAndUnfollowingRemovesIt() throws Exception {
        login();
        LiveFootBallFragment football = host(LiveFootBallFragment.newInstance());
        // The five football pages are waited for, with page 0 the real-time list and page 1 the
        // attention page.
        assertTrue(waitFor(() -> football.fragments.size() == 5));
        LiveFootBallRealTimeFragment realTime = (LiveFootBallRealTimeFragment) football.fragments.get(0);
        assertTrue(waitFor(() -> realTime.adapter.getItemCount() == 4));
        assertEquals("巴塞罗那", realTime.adapter.getItem(1).getHome_name());
        // Following row 1 and then row 0 adds one follow each on the server, 1 then 2, with a
        // toast for each.
        tap(row(realTime.binding.recyclerView, 1, R.id.isAtten));
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, serverData().getAsJsonArray("follows").size());
        tap(row(realTime.binding.recyclerView, 0, R.id.isAtten));
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals(2, serverData().getAsJsonArray("follows").size());

        football.binding.tabLayout.getTabAt(1).select();
        LiveFootBallAttentionFragment attention = (LiveFootBallAttentionFragment) football.fragments.get(1);
        // The attention page loads both followed matches. Their order is not fixed, so the ids are
        // joined and searched for f102, with the joined ids as the failure message.
        assertTrue(waitFor(() -> attention.matches.size() == 2));
        assertTrue(attention.matches.get(0).getPaly_id() + attention.matches.get(1).getPaly_id(),
                (attention.matches.get(0).getPaly_id() + attention.matches.get(1).getPaly_id()).contains("f102"));
        assertEquals(View.VISIBLE, attention.binding.contentView.getVisibility());

        // A double tap unfollows the first row twice before either answer arrives; the other row stays.
        LiveFootballMatchData.DataBean kept = attention.matches.get(1);
        // row() needs the holder at position 0 to be bound.
        assertTrue(waitFor(() -> attention.binding.recyclerView.findViewHolderForAdapterPosition(0) != null));
        View unfollow = row(attention.binding.recyclerView, 0, R.id.isAtten);
        // Both clicks land before either server answer arrives. Four toasts in total means both
        // were answered, yet only one follow is removed on the server and the list keeps just the
        // other match.
        unfollow.performClick();
        unfollow.performClick();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 4));
        assertEquals(Collections.singletonList(kept), attention.matches);
        assertEquals(1, serverData().getAsJsonArray("follows").size());

        // Removing the last follow empties the list, shows the empty view and leaves the server
        // with no follows.
        tap(row(attention.binding.recyclerView, 0, R.id.isAtten));
        assertTrue(waitFor(() -> attention.matches.isEmpty()));
        assertEquals(View.VISIBLE, attention.binding.emptyView.getVisibility());
        assertEquals(0, serverData().getAsJsonArray("follows").size());
    }

    /**
     * Searches two levels deep: each fragment of the activity, then that fragment's child
     * fragments. It returns null until the live text tab exists, so callers wait on it.
     */
    private static GameLiveTextFragment liveText(MatchAnalysisActivity match) {
        for (Fragment page : match.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (tab instanceof GameLiveTextFragment) return (GameLiveTextFragment) tab;
            }
        }
        return null;
    }

    @Test
    public void aMatchGivenByDayOpensFromTheScoreListWithItsKickOffTime() {
        LiveFootBallAllFragment all = host(LiveFootBallAllFragment.newInstance(1));
        // The holder at position 1 must also be bound, since that row is tapped below.
        assertTrue(waitFor(() -> all.adapter.getItemCount() == 3 && all.binding.recyclerView.findViewHolderForAdapterPosition(1) != null));
        assertEquals("f101", all.adapter.getItem(1).getPaly_id());
        tap(row(all.binding.recyclerView, 1, R.id.event_layout));
        // The match screen is built from the intent the row tap recorded, so it receives exactly
        // the extras the list passed.
        MatchAnalysisActivity match = open(MatchAnalysisActivity.class, shadowOf(host).getNextStartedActivity());
        assertTrue(waitFor(() -> liveText(match) != null));
        // The kick-off time handed to the live text tab is today's date followed by the match's
        // 20:00:00 start.
        assertEquals(today() + " 20:00:00", liveText(match).getArguments().getString("matchStartTime"));
        assertTrue(!match.isFinishing());
    }

    @Test
    public void aFollowOnTheMatchScreenShowsUnderAttention() {
        login();
        // Opened directly with the football type and play id f101, not from a list.
        MatchAnalysisActivity match = open(MatchAnalysisActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchAnalysisActivity.class)
                .putExtra("type", MatchAnalysisActivity.FOOTBALL_TYPE).putExtra("play_id", "f101"));
        assertTrue(waitFor(() -> "阿森纳".equals(((TextView) match.findViewById(R.id.team_left_name)).getText().toString())));
        tap(match.findViewById(R.id.match_collect));
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));

        // A football page hosted afterwards must show the follow made on the match screen under
        // attention.
        LiveFootBallFragment football = host(LiveFootBallFragment.newInstance());
        assertTrue(waitFor(() -> football.fragments.size() == 5));
        football.binding.tabLayout.getTabAt(1).select();
        LiveFootBallAttentionFragment attention = (LiveFootBallAttentionFragment) football.fragments.get(1);
        assertTrue(waitFor(() -> attention.matches.size() == 1));
        assertEquals("f101", attention.matches.get(0).getPaly_id());
    }

    @Test
    public void aBasketballFollowReachesTheAttentionTabAtOnce() {
        login();
        LiveBasketBallFragment basketball = host(LiveBasketBallFragment.newInstance());
        assertTrue(waitFor(() -> basketball.fragments.size() == 4));
        assertTrue(waitFor(() -> basketball.allFragment.adapter.getItemCount() == 4));
        // Position 2 of the all list is 勇士, the match followed below.
        assertEquals("勇士", basketball.allFragment.adapter.getItem(2).getHome_name());
        // The follow is tapped only after the attention page reports activityCreated. That page
        // must then show the follow without having been selected.
        assertTrue(waitFor(() -> basketball.attentionFragment.activityCreated));

        tap(row(basketball.allFragment.binding.recyclerView, 2, R.id.isAtten));
        assertTrue(waitFor(() -> basketball.attentionFragment.matches.size() == 1));
        assertEquals("b202", basketball.attentionFragment.matches.get(0).getPaly_id());

        // Selecting the attention tab reloads it. It still shows one match, but a different object
        // from the one added at follow time, and unfollowing it there empties the list.
        Object followed = basketball.attentionFragment.matches.get(0);
        basketball.binding.tabLayout.getTabAt(3).select();
        assertTrue(waitFor(() -> basketball.attentionFragment.matches.size() == 1 && basketball.attentionFragment.matches.get(0) != followed));
        assertTrue(waitFor(() -> basketball.attentionFragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null));
        tap(row(basketball.attentionFragment.binding.recyclerView, 0, R.id.isAtten));
        assertTrue(waitFor(() -> basketball.attentionFragment.matches.isEmpty()));
    }

    @Test
    public void theBasketballFinishedTabOpensYesterdaysResults() {
        LiveBasketBallFragment basketball = host(LiveBasketBallFragment.newInstance());
        assertTrue(waitFor(() -> basketball.fragments.size() == 4));
        // Tab 1 does not become a page. It starts the finished screen and leaves the pager on page
        // 0.
        basketball.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, basketball.binding.viewPager.getCurrentItem());
        // The finished screen is built from the recorded intent and must list the 95-101 result.
        BasketBallFullTimeActivity finished = open(BasketBallFullTimeActivity.class, shadowOf(host).getNextStartedActivity());
        assertTrue(waitFor(() -> texts(finished.findViewById(R.id.recycler_view)).contains("辽宁|95-101|广东|")));
    }

    @Test
    public void theBasketballFilterKeepsTheChosenLeagues() {
        LiveBasketballAllFragment all = host(LiveBasketballAllFragment.newInstance(1));
        assertTrue(waitFor(() -> all.adapter.getItemCount() == 4));
        BasketballSortEventActivity filter = open(BasketballSortEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BasketballSortEventActivity.class).putExtra("key_issue", "").putExtra("key_type", "1"));
        ListView hot = filter.findViewById(R.id.content_list_view);
        assertTrue(waitFor(() -> hot.getCount() == 2));
        // Clicking the first of the two hot leagues and confirming narrows the all list from 4 to
        // 3, starting with an NBA match.
        hot.performItemClick(null, 0, 0);
        tap(filter.findViewById(R.id.confirm_btn));
        assertTrue(waitFor(() -> all.adapter.getItemCount() == 3));
        assertEquals("NBA", all.adapter.getItem(0).getLeague_name());
    }

    @Test
    public void finishedMatchesOpenByDateAndADateOverAMonthBackIsRefused() {
        FootBallFullTimeActivity finished = open(FootBallFullTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FootBallFullTimeActivity.class).putExtra("key_type", "1").putExtra("key_type2", "3"));
        View list = finished.findViewById(R.id.recycler_view);
        // The default finished list shows the 2-1 result.
        assertTrue(waitFor(() -> texts(list).contains("拜仁|2-1|多特蒙德|")));
        ViewGroup days = finished.findViewById(R.id.issue_choose_view);
        // The second-to-last day in the date strip loads another day's results, here including a
        // 0-0.
        tap(days.getChildAt(days.getChildCount() - 2));
        assertTrue(waitFor(() -> texts(list).contains("上海海港|0-0|北京国安|")));

        // Robolectric's showDialog asks only onCreateDialog(int); Android asks the (int, Bundle) form the screen overrides.
        DatePickerDialog picker = ReflectionHelpers.callInstanceMethod(finished, "onCreateDialog",
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(Bundle.class, null));
        // The picker returned by the two-argument onCreateDialog is shown so that its buttons
        // exist.
        picker.show();
        // Forty days back is more than a month, so confirming must be refused with a toast instead
        // of loading that day.
        LocalDate longAgo = LocalDate.now().minusDays(40);
        picker.updateDate(longAgo.getYear(), longAgo.getMonthValue() - 1, longAgo.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请选择当前日期前一个月以内的日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGoalAlertRangeIsSavedAndShown() throws Exception {
        login();
        // Built here rather than through open(), but added to opened so that close() still ends
        // it.
        ActivityController<GoalSettingActivity> settings = Robolectric.buildActivity(GoalSettingActivity.class).setup();
        opened.add(settings);
        TextView arrange = settings.get().findViewById(R.id.arrange_text);
        // With no range saved, the text shows the default. Tapping the range row passes code 1 to
        // TipRangeActivity.
        assertTrue(waitFor(() -> "全部比赛".equals(arrange.getText().toString())));
        tap(settings.get().findViewById(R.id.tip_range_layout));
        Intent range = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals("1", range.getStringExtra("code"));

        TipRangeActivity tipRange = open(TipRangeActivity.class, range);
        // Choosing the third range and confirming finishes the range screen. Resuming the settings
        // screen then shows the new range.
        tap(tipRange.findViewById(R.id.third_range_layout));
        tap(tipRange.findViewById(R.id.confirm_button));
        assertTrue(waitFor(tipRange::isFinishing));
        settings.pause().resume();
        assertTrue(waitFor(() -> "重要比赛".equals(arrange.getText().toString())));
    }

    @Test
    public void theHomeScreensScoreTabOpensTheScoreChannelOnFootballForAGuest() {
        // Unlike the first test, is_hide is not set and no user is saved, so item 1 of the home
        // pager holds CrazyScoreLiveFragment rather than LiveFragment.
        CrazyHomeTabActivity home = open(CrazyHomeTabActivity.class, null);
        tap(home.findViewById(R.id.tab2));
        android.support.v4.view.ViewPager pager = home.findViewById(R.id.hometab_viewpager);
        assertEquals(1, pager.getCurrentItem());
        CrazyScoreLiveFragment channel = (CrazyScoreLiveFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        // The channel has six pages and opens on page 1, the football real-time list.
        assertTrue(waitFor(() -> channel.fragments.size() == 6));
        assertEquals(1, channel.binding.viewPager.getCurrentItem());
        assertEquals("足球", channel.binding.tabLayout.getTabAt(1).getText().toString());
        LiveFootBallRealTimeFragment football = (LiveFootBallRealTimeFragment) channel.fragments.get(1);
        assertTrue(waitFor(() -> texts(football.binding.recyclerView).contains("阿森纳|1-0|切尔西|")));
    }

    @Test
    public void theLiveChannelShowsItsPageAndSendsAGuestToLogin() {
        // With no user saved, the page first shows its no-rooms text, and tapping the head image
        // sends the guest to CrazyGuessHomeActivity.
        CrazyLiveFragment channel = host(new CrazyLiveFragment());
        assertTrue(waitFor(() -> texts(channel.getView()).contains("No live rooms on air")));
        tap(channel.ivHead);
        assertEquals(CrazyGuessHomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
