/*
 * Drives the video channel screen in Robolectric against the local server that ServerRule
 * provides. Each test starts from a cleared DataManager and a fully set-up activity whose list has
 * loaded 13 rows. row() scrolls to a position and waits until that position is bound. The player
 * is held in DataManager rather than in a row, so the tests check it there. They cover inline
 * playback, release on stop with resume from the last position, and a full-screen screen that
 * keeps the player running while the list is stopped.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.WorldCupVideoFragmentTest.idle;
import static com.sylevo.cp365.ui.fragment.WorldCupVideoFragmentTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.activity.CustomWebActivity;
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

@RunWith(RobolectricTestRunner.class)
public class VideoChannelActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private ActivityController<VideoChannelActivity> screen;
    private RecyclerView list;

    @Before
    public void open() {
        // Clears the shared DataManager first so a player or data left by an earlier test cannot
        // leak in. The second test depends on its player field being null after stop.
        DataManager.getInstance().destroy();
        screen = Robolectric.buildActivity(VideoChannelActivity.class).setup();
        list = screen.get().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 13));
    }

    private View row(int position) {
        // Only rows that have been laid out have view holders, so the list is scrolled first and
        // the holder is awaited. Without this, the lookup below can return null.
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theChannelListsTheVideosAndARowPlaysInline() {
        View row = row(1);
        assertEquals("Semi-final highlights", ((TextView) row.findViewById(R.id.title)).getText());
        assertEquals("200次播放", ((TextView) row.findViewById(R.id.readcount)).getText());
        row.findViewById(R.id.playbutton).performClick();
        assertTrue(DataManager.getInstance().player.isPlaying());
        assertEquals(View.GONE, row.findViewById(R.id.playbutton).getVisibility());
        assertTrue(waitFor(() -> "00:02".equals(time(row))));

        row.findViewById(R.id.title).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/video/v2.mp4#t=0,70", page.getStringExtra("URL"));
    }

    @Test
    public void leavingReleasesThePlayerAndComingBackPlaysOnFromThere() {
        View row = row(0);
        row.findViewById(R.id.playbutton).performClick();
        TXLivePlayer player = DataManager.getInstance().player;
        // The player reference is captured before stopping so that both the old player and
        // DataManager's emptied field can be checked afterwards.
        assertTrue(waitFor(() -> "00:04".equals(time(row))));
        screen.pause().stop();
        assertFalse(player.isPlaying());
        assertNull(DataManager.getInstance().player);

        // The screen comes back through restart and resume. After one idle second the clock reads
        // 00:05, one past the 00:04 reached before stopping, so playback continues rather than
        // starting again at zero.
        screen.restart().resume();
        row.findViewById(R.id.play).performClick();
        assertTrue(DataManager.getInstance().player.isPlaying());
        idle(1);
        assertEquals("00:05", time(row));
    }

    @Test
    public void theFullScreenKeepsPlayingWhileTheListIsStopped() {
        View row = row(0);
        row.findViewById(R.id.playbutton).performClick();
        row.findViewById(R.id.customcontrol).findViewById(R.id.mediacontroller_fullscreen).performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records the full-screen intent and does not launch it, so it is built
        // into an activity here before the list is stopped.
        Robolectric.buildActivity(VideoFullScreenActivity.class, full).setup();
        screen.pause().stop();
        assertTrue(DataManager.getInstance().player.isPlaying());
        idle(3);
        assertTrue(DataManager.getInstance().player.isPlaying());
    }
}
