/*
 * Robolectric tests of group search, group joining and the followed-circles tab, using ServerRule
 * data. A test signs a user in by saving LoginSaveData on CaiboApp, opens GroupTabActivity at tab
 * 0, and walks onward by opening each next started intent as its own activity through open. close
 * destroys those controllers after the test. Picker results are returned to the caller with
 * receiveResult, and list contents are compared through texts as strings whose entries each end in
 * |.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupTabActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Saves a login record holding only a name and an id through CaiboApp, before any screen is
     * opened.
     */
    private static void logIn(String userName, String userId) {
        LoginSaveData user = new LoginSaveData();
        user.user_name = userName;
        user.userId = userId;
        CaiboApp.getInstance().saveLoginData(user);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private GroupTabActivity openTab() {
        return open(GroupTabActivity.class, GroupTabActivity.newIntent(RuntimeEnvironment.getApplication(), 0));
    }

    /**
     * Types the keyword into the tab's search box, taps search and opens the results screen from
     * the intent that tap started; the tab stays registered for teardown.
     */
    private FindGroupResultActivity search(String keyword) {
        GroupTabActivity tab = openTab();
        ((EditText) tab.findViewById(R.id.group_search_et)).setText(keyword);
        tab.findViewById(R.id.group_search_tv).performClick();
        return open(FindGroupResultActivity.class, shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void aSearchFindsAGroupWhosePageLetsAUserJoinAndEnterItsChat() {
        logIn("bob", "1002");
        FindGroupResultActivity found = search("derby");
        assertTrue(waitFor(() -> texts(found.findViewById(R.id.recycler)).equals("Derby fans|(1)|Guess the derby together|")));
        ((RecyclerView) found.findViewById(R.id.recycler)).getChildAt(0).performClick();

        GroupInfoActivity info = open(GroupInfoActivity.class, shadowOf(found).getNextStartedActivity());
        // Bob is not yet a member, so the button first offers to join. After the join it must turn
        // into the chat entry, and the count must rise from the (1) shown in the search to 2
        // members.
        assertTrue(waitFor(() -> text(info, R.id.add_state).equals("Join group")));
        info.findViewById(R.id.add_state).performClick();
        assertTrue(waitFor(() -> text(info, R.id.add_state).equals("Enter group chat")));
        assertEquals("(2 members)", text(info, R.id.group_mem_num));

        info.findViewById(R.id.group_mem_num).performClick();
        GroupUserListActivity users = open(GroupUserListActivity.class, shadowOf(info).getNextStartedActivity());
        // The member list must show Alice with her Host label, followed by bob, the member just
        // added.
        assertTrue(waitFor(() -> texts(users.findViewById(R.id.recyclerView)).equals("Alice|Host|bob|")));

        // The same add_state button, now in its chat state, starts GroupDetailActivity with the
        // group's IM id im_g1 in key_fkGroupId.
        info.findViewById(R.id.add_state).performClick();
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im_g1", chat.getStringExtra("key_fkGroupId"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        // A keyword with no matching group must show tv_empty and hide the recycler.
        FindGroupResultActivity found = search("curling");
        assertTrue(waitFor(() -> found.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, found.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void theFollowedCirclesAreListedAndAPostPicksOne() {
        logIn("alice", "1001");
        GroupTabActivity tab = openTab();
        // Both followed circles must be listed, Premier League talk first and then Tipsters, each
        // followed by the same status text.
        assertTrue(waitFor(() -> texts(tab.findViewById(R.id.recyclerView)).equals("Premier League talk|已关注|Tipsters|已关注|")));
        ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        CircleThemeActivity theme = open(CircleThemeActivity.class, shadowOf(tab).getNextStartedActivity());
        assertEquals("c1", theme.getIntent().getStringExtra("circleId"));
        theme.findViewById(R.id.circle_post_tv).performClick();
        // Posting asks SelectCircleActivity for a result; the request intent is kept so the answer
        // can be fed back to the theme screen.
        Intent request = shadowOf(theme).getNextStartedActivityForResult().intent;
        SelectCircleActivity select = open(SelectCircleActivity.class, request);
        assertTrue(waitFor(() -> ((RecyclerView) select.findViewById(R.id.select_circle_list)).getChildCount() == 2));
        ((RecyclerView) select.findViewById(R.id.select_circle_list)).getChildAt(1).findViewById(R.id.circle_choice).performClick();
        select.findViewById(R.id.confirm_select).performClick();
        assertTrue(select.isFinishing());
        shadowOf(theme).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Tipsters", theme.getTitle().toString());
        assertEquals("c2", theme.getIntent().getStringExtra("circleId"));
    }
}
