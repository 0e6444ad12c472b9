/*
 * Tests the football data tab and the league editor that sets its tab order, hosting the tab in a
 * bare AppCompatActivity against the ServerRule server. The tab shows leagues as tabs and the
 * first league's standings. The editor reorders the logged-in user's leagues, and closing it hands
 * the new order to MatchEditIntentService, which the test runs by hand before checking that the
 * tab reloads. Every activity opened is recorded in opened and torn down after each test. texts()
 * flattens a view tree into bar-separated visible text so a whole list can be compared as one
 * string.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.service.MatchEditIntentService;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.LeagueEditActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootballDataFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Runs pause, stop and destroy on every hosted activity so fragments and their listeners
        // do not outlive the test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** The data tab hosted in an activity, as the home screen hosts it. */
    private View hostDataTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(host);
        // commitNow attaches the fragment synchronously so its views exist before they are
        // searched. The root view covers the whole window, which lets callers find both the tab
        // layout and the pager from it.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FootballDataFragment.newInstance(host.get(), "", "", "")).commitNow();
        return host.get().findViewById(R.id.viewpager).getRootView();
    }

    private LeagueEditActivity openEditor() {
        ActivityController<LeagueEditActivity> c = Robolectric.buildActivity(LeagueEditActivity.class).setup();
        opened.add(c);
        RecyclerView mine = c.get().findViewById(R.id.league_dragView);
        // The editor counts as ready once the user's own list shows its three leagues.
        assertTrue(waitFor(() -> mine.getAdapter() != null && mine.getChildCount() == 3));
        return c.get();
    }

    /**
     * Walks the tree depth first and appends each visible TextView's text followed by a bar. For
     * example, tabs Premier League, La Liga and Super League give Premier League|La Liga|Super
     * League|. A view that is not visible contributes nothing, and neither do its children. Views
     * that are neither a TextView nor a ViewGroup add an empty string.
     */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void tap(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper before the caller asserts anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void login() {
        LoginSaveData alice = new LoginSaveData();
        alice.userId = "1001";
        alice.user_name = "alice";
        CaiboApp.getInstance().saveLoginData(alice);
    }

    /** In the editor: edit, send Premier League down to its group, and take it back up to the end. */
    private static void movePremierLeagueToTheEnd(LeagueEditActivity editor) {
        RecyclerView mine = editor.findViewById(R.id.league_dragView);
        // The first tap puts the editor into edit mode. In edit mode, tapping the first row
        // (Premier League) moves it down into its group, and tapping it there at index 1 puts it
        // back at the end of the user's list.
        tap(editor.findViewById(R.id.quit_btn_iv));
        tap(mine.getChildAt(0));
        RecyclerView europe = ((ViewGroup) editor.findViewById(R.id.hidden_ll)).getChildAt(0).findViewById(R.id.league_unsignedView);
        assertTrue(waitFor(() -> texts(europe).equals("Bundesliga|Premier League|")));
        tap(europe.getChildAt(1));
        assertTrue(waitFor(() -> texts(mine).equals("La Liga|Super League|Premier League|")));
    }

    @Test
    public void aNewUserSeesTheDataFilesLeaguesAndTheFirstLeaguesStandings() {
        View tab = hostDataTab();
        assertTrue(waitFor(() -> texts(tab.findViewById(R.id.tabLayout)).equals("Premier League|La Liga|Super League|")));
        assertTrue(waitFor(() -> texts(tab.findViewById(R.id.viewpager)).contains("1|Manchester City|38|32/4/2|100|")));

        tap(tab.findViewById(R.id.go_edit_iv));
        Intent next = shadowOf(CaiboApp.getInstance()).getNextStartedActivity();
        assertEquals(CrazyGuessHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSavedLeagueOrderIsTheTabOrderAfterRestart() {
        login();
        LeagueEditActivity editor = openEditor();
        movePremierLeagueToTheEnd(editor);
        // Tapping the same button again leaves edit mode. The icon changing back to
        // icon_channel_edit is the sign that edit mode has ended, after which a freshly hosted tab
        // must read the saved order.
        tap(editor.findViewById(R.id.quit_btn_iv));
        assertTrue(waitFor(() -> shadowOf(((android.widget.ImageView) editor.findViewById(R.id.quit_btn_iv)).getDrawable())
                .getCreatedFromResId() == R.drawable.icon_channel_edit));

        View tab = hostDataTab();
        assertTrue(waitFor(() -> texts(tab.findViewById(R.id.tabLayout)).equals("La Liga|Super League|Premier League|")));
    }

    @Test
    public void closingTheEditorAfterAnEditSavesItThroughTheServiceAndTheTabReloads() {
        login();
        View tab = hostDataTab();
        assertTrue(waitFor(() -> texts(tab.findViewById(R.id.tabLayout)).startsWith("Premier League|")));
        LeagueEditActivity editor = openEditor();
        movePremierLeagueToTheEnd(editor);
        tap(editor.findViewById(R.id.close_iv));
        assertTrue(editor.isFinishing());

        // Robolectric records the started service without running it, so the intent is checked and
        // then run explicitly. The mine extra lists the new order as semicolon-separated entries
        // whose last number is the position, 0 to 2. Premier League now sits last with id 36, the
        // id the score filter saves for it. Nothing was removed, so delete is empty.
        Intent save = shadowOf(CaiboApp.getInstance()).getNextStartedService();
        assertEquals(MatchEditIntentService.class.getName(), save.getComponent().getClassName());
        assertEquals("wode_31_0;wode_60_1;wode_36_2", save.getStringExtra("mine"));
        assertEquals("", save.getStringExtra("delete"));
        Robolectric.buildIntentService(MatchEditIntentService.class, save).create().startCommand(0, 1);
        assertTrue(waitFor(() -> texts(tab.findViewById(R.id.tabLayout)).equals("La Liga|Super League|Premier League|")));
    }

    @Test
    public void aLeagueTappedInTheEditorWithoutChangesIsTheTabShown() {
        login();
        View tab = hostDataTab();
        ViewPager pager = tab.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        LeagueEditActivity editor = openEditor();
        // Outside edit mode, tapping the third league selects it: the editor finishes and the
        // pager moves to item 2. Because the order did not change, no save service is started.
        tap(((RecyclerView) editor.findViewById(R.id.league_dragView)).getChildAt(2));
        assertTrue(editor.isFinishing());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shadowOf(CaiboApp.getInstance()).getNextStartedService() == null);
    }
}
