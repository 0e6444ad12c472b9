/*
 * Drives the World Cup tab's video page under Robolectric, checking play, pause, seek and full
 * screen, and that the player is released when another row starts, the row scrolls away, the video
 * ends or the tab is hidden. Before each test the shared DataManager is reset, the tab is added to
 * a bare activity, its fourth tab is selected, and the test waits for 11 rows in the page's list.
 * Tests reach rows through row(), read the elapsed-time label through time() and move the main
 * looper's clock with idle().
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.sylevo.cp365.util.DataManager;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WorldCupVideoFragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private WorldCup2018Fragment tab;
    private RecyclerView list;

    @Before
    public void openVideoChannel() {
        // DataManager is a singleton, so a player or full-screen flag left by an earlier test
        // would otherwise carry into the checks on DataManager.getInstance().player.
        DataManager.getInstance().destroy();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        tab = WorldCup2018Fragment.newInstance("", "");
        // commitNow runs the transaction at once, so the fragment's views, the tab layout among
        // them, exist for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertTrue(waitFor(() -> tabs.getTabCount() == 4));
        assertEquals("Video", tabs.getTabAt(3).getText());
        tabs.getTabAt(3).select();
        ViewPager pager = host.findViewById(R.id.view_pager);
        // The page at position 3 is fetched again on every check because its view and list may not
        // exist yet; a null view only keeps the wait going until the list's adapter reports 11
        // rows.
        assertTrue(waitFor(() -> {
            View page = ((WorldCupVideoFragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
            list = page == null ? null : page.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter().getItemCount() == 11;
        }));
    }

    /**
     * RecyclerView only holds view holders for laid-out positions, so the row is scrolled into
     * view and its holder awaited before the item view is returned; row(4) in the last test
     * depends on this.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Moves the main looper's clock on by the given seconds and runs whatever was posted to fall
     * due in that time, so playback advances without real waiting.
     */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static String time(View row) {
        return ((TextView) row.findViewById(R.id.time_current)).getText().toString();
    }

    @Test
    public void aNewUserPlaysAVideoPausesSeeksAndGoesFullScreen() {
        View row = row(0);
        assertEquals("Final: the winning goal", ((TextView) row.findViewById(R.id.title_text)).getText());
        row.findViewById(R.id.play_button).performClick();
        TXLivePlayer player = DataManager.getInstance().player;
        assertTrue(player.isPlaying());
        assertTrue(waitFor(() -> "00:03".equals(time(row))));
        assertEquals("01:35", ((TextView) row.findViewById(R.id.time)).getText());

        row.findViewById(R.id.play).performClick();
        assertFalse(player.isPlaying());
        idle(2);
        assertEquals("00:03", time(row));

        SeekBar seek = row.findViewById(R.id.mediacontroller_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        // setProgress called from code is not a user change, so it is wrapped in the start and
        // stop calls a drag would make. Progress 60 must show 01:00, so the bar counts seconds: 60
        // percent of the 01:35 length would give 00:57.
        drag.onStartTrackingTouch(seek);
        seek.setProgress(60);
        drag.onStopTrackingTouch(seek);
        assertEquals("01:00", time(row));

        row.findViewById(R.id.mediacontroller_fullscreen).performClick();
        // Robolectric records the started intent instead of opening the activity, so the
        // full-screen activity is built by hand from that same intent.
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), full.getComponent().getClassName());
        ActivityController<VideoFullScreenActivity> screen = Robolectric.buildActivity(VideoFullScreenActivity.class, full).setup();
        View control = screen.get().findViewById(R.id.video_control);
        assertTrue(DataManager.getInstance().isFullScreen());
        assertEquals("01:00", time(control));
        control.findViewById(R.id.play).performClick();
        assertTrue(waitFor(() -> "01:02".equals(time(control))));

        screen.get().findViewById(R.id.mediacontroller_fullscreen).performClick();
        // Robolectric moves an activity through its lifecycle only when told to, so pause, stop
        // and destroy are driven here before the full-screen flag is read; the same player must
        // still be playing afterwards.
        screen.pause().stop().destroy();
        assertFalse(DataManager.getInstance().isFullScreen());
        assertTrue(player.isPlaying());
        assertTrue(waitFor(() -> "01:04".equals(time(row))));
    }

    @Test
    public void startingASecondRowStopsTheFirst() {
        View first = row(0);
        first.findViewById(R.id.play_button).performClick();
        TXLivePlayer firstPlayer = DataManager.getInstance().player;
        View second = row(1);
        second.findViewById(R.id.play_button).performClick();
        assertFalse(firstPlayer.isPlaying());
        assertNotSame(firstPlayer, DataManager.getInstance().player);
        assertTrue(DataManager.getInstance().player.isPlaying());
        assertEquals(View.VISIBLE, second.findViewById(R.id.video_control).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.video_control).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.play_button).getVisibility());
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        View row = row(0);
        row.findViewById(R.id.play_button).performClick();
        TXLivePlayer player = DataManager.getInstance().player;
        // No wait follows the hide, so the stop, the cleared DataManager player and the restored
        // cover are all expected to happen at once.
        tab.setUserVisibleHint(false);
        assertFalse(player.isPlaying());
        assertNull(DataManager.getInstance().player);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cover_image).getVisibility());
    }

    @Test
    public void scrollingThePlayingRowAwayStopsIt() {
        row(0).findViewById(R.id.play_button).performClick();
        TXLivePlayer player = DataManager.getInstance().player;
        list.scrollBy(0, 3000);
        assertTrue(waitFor(() -> !player.isPlaying()));
        assertNull(DataManager.getInstance().player);
    }

    @Test
    public void aVideoEndsAtItsLengthAndItsRowShowsTheCoverAgain() {
        View row = row(1);
        row.findViewById(R.id.play_button).performClick();
        assertTrue(waitFor(() -> "00:02".equals(time(row))));
        // Seventy seconds of looper time must cover the rest of row 1's video, after which the row
        // goes back to its play button.
        idle(70);
        assertNull(DataManager.getInstance().player);
        assertEquals(View.VISIBLE, row.findViewById(R.id.play_button).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.video_control).getVisibility());
    }

    @Test
    public void anOutsideVideoOpensAsAWebPage() {
        row(4).findViewById(R.id.play_button).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/video/v5.mp4#t=0,85", web.getStringExtra("URL"));
        assertNull(DataManager.getInstance().player);
    }
}
