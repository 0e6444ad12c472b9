/*
 * Tests the channel tab through Robolectric. openTab hosts WorldCup2018Fragment in a bare activity
 * and keeps the window root in tab. feed and feedHasRows reach the list of the pager's current
 * page. tapRow opens a row and returns the intent recorded on the application. The tests check the
 * tab titles, row view types and row navigation, inline video, loading the next page on scroll,
 * and channel editing, which needs the login set by login.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.ui.activity.CrazyChannelEditActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsInChargeActivity;
import com.sylevo.cp365.util.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorldCup2018FragmentTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Window root saved by openTab; tabs, feed and the tests search from it.
     */
    private View tab;

    private void openTab() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WorldCup2018Fragment.newInstance("", "")).commitNow();
        // The root view gives access to every view of the window, not only to the pager.
        tab = host.findViewById(R.id.view_pager).getRootView();
    }

    private TabLayout tabs() {
        return tab.findViewById(R.id.tab_layout);
    }

    /** The list of the channel page the pager shows. */
    private RecyclerView feed() {
        ViewPager pager = tab.findViewById(R.id.view_pager);
        // Returns null until the pager has pages, so waitFor can poll before the channels load.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return null;
        // Gets the fragment of the current page from the pager's adapter; its view is null until
        // created, which is handled below.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    private boolean feedHasRows(int rows) {
        RecyclerView feed = feed();
        // The adapter holds one item more than the rows counted here, so 8 rows means 9 items.
        return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() == rows + 1;
    }

    private static Intent tapRow(RecyclerView feed, int position) {
        // Only laid-out positions have holders, so the list is scrolled first and then polled for
        // the holder.
        feed.scrollToPosition(position);
        waitFor(() -> feed.findViewHolderForAdapterPosition(position) != null);
        feed.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Activities started from rows are recorded on the application, which is where the intent
        // is read from.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void login(String user, String id) {
        // Only the name and id are set; that is enough for the channel button to open the editor
        // instead of the login screen.
        LoginSaveData data = new LoginSaveData();
        data.user_name = user;
        data.userId = id;
        CaiboApp.getInstance().saveLoginData(data);
    }

    @Test
    public void theFirstChannelsFeedShowsTheDataFilesItemsWithTheirRowTypes() {
        openTab();
        assertTrue(waitFor(() -> tabs().getTabCount() == 4));
        assertEquals("World Cup", tabs().getTabAt(0).getText());
        assertEquals("Basketball", tabs().getTabAt(2).getText());
        assertTrue(waitFor(() -> feedHasRows(8)));
        // free article, paid article, three pictures, ad, video, expert plan, live match, one picture
        int[] rowTypes = {6, 7, 1, 2, 3, 4, 5, 0};
        for (int i = 0; i < rowTypes.length; i++) {
            assertEquals("row " + i, rowTypes[i], feed().getAdapter().getItemViewType(i));
        }
        assertTrue(waitFor(() -> texts(feed()).startsWith("Final preview: France v Croatia|1.2万|Bob|")));
    }

    @Test
    public void rowsOpenTheirArticleScreensAndTheVideoRowPlaysInline() {
        openTab();
        assertTrue(waitFor(() -> feedHasRows(8)));
        Intent free = tapRow(feed(), 0);
        assertEquals(CrazyInfoDetailsActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("p1", free.getStringExtra("POSTID"));
        Intent paid = tapRow(feed(), 1);
        assertEquals(CrazyInfoDetailsInChargeActivity.class.getName(), paid.getComponent().getClassName());
        // The paid screen receives the row's count as the plain string "1200".
        assertEquals("1200", paid.getStringExtra("world_count"));
        Intent plain = tapRow(feed(), 7);
        assertEquals("p8", plain.getStringExtra("POSTID"));

        // Position 4 is the video row; it is scrolled into view so that its holder exists.
        feed().scrollToPosition(4);
        assertTrue(waitFor(() -> feed().findViewHolderForAdapterPosition(4) != null));
        View video = feed().findViewHolderForAdapterPosition(4).itemView;
        video.findViewById(R.id.play_button).performClick();
        assertTrue(DataManager.getInstance().player.isPlaying());
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_control).getVisibility());
    }

    @Test
    public void anotherChannelLoadsItsNextPageWhenScrolledToTheEnd() {
        openTab();
        assertTrue(waitFor(() -> tabs().getTabCount() == 4));
        tabs().getTabAt(1).select();
        assertTrue(waitFor(() -> feedHasRows(10)));
        // Scrolling far past the end reaches the last item, which loads one more row and takes the
        // count from 10 to 11.
        feed().scrollBy(0, 100000);
        assertTrue(waitFor(() -> feedHasRows(11)));
        assertTrue(texts(feed()).endsWith("Bob  07-10 09:00|Football news 11|"));
    }

    @Test
    public void aGuestIsSentToLoginByTheChannelButton() {
        openTab();
        tab.findViewById(R.id.channel_edit).performClick();
        // Without a login, the channel button starts CrazyGuessHomeActivity instead of the editor.
        assertEquals(CrazyGuessHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editedChannelsAreSavedAndTheTabShowsThem() {
        login("alice", "1001");
        openTab();
        assertTrue(waitFor(() -> tabs().getTabCount() == 4));
        tab.findViewById(R.id.channel_edit).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrazyChannelEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the recorded intent, so it receives the same extras the tab
        // sent.
        CrazyChannelEditActivity editor = Robolectric.buildActivity(CrazyChannelEditActivity.class, edit).setup().get();
        RecyclerView mine = editor.findViewById(R.id.channel_mine);
        assertTrue(waitFor(() -> texts(mine).equals("World Cup|Football|Basketball|Video|")));
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first of the user's channels moves it to the end of the other channels,
        // after "Esports".
        assertTrue(waitFor(() -> texts(editor.findViewById(R.id.channel_others)).equals("Esports|World Cup|")));
        editor.findViewById(R.id.channel_done).performClick();
        assertTrue(waitFor(editor::isFinishing));
        // After the editor finishes, the tab reloads the saved channels: 3 tabs, now starting with
        // "Football".
        assertTrue(waitFor(() -> tabs().getTabCount() == 3 && "Football".contentEquals(tabs().getTabAt(0).getText())));
    }
}
