/*
 * Drives the match screen's chat through Robolectric against the test server that ServerRule
 * supplies. openChatTab opens match 20001 and switches its pager to the chat page. openChatRoom
 * then enters the room and returns the window root, so that tests can reach the input panel and
 * the list. The tests cover three things: sending a message, the per-user menus raised by
 * ReportEvent posts, and the group list that opens GroupDetailActivity.
 */
package com.sylevo.cp365.ui.fragment;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.suixinbo.chat2.ChatLogins.logIn;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.event.ReportEvent;
import com.sylevo.cp365.ui.activity.GroupDetailActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivityTest;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchSnsFragmentTest {
    /**
     * A new ServerRule is built for each test, so each test starts from the server's own data.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Set by openChatTab and read by the tests afterwards, so every test must call openChatTab or
     * openChatRoom first.
     */
    private Activity host;

    /** The match screen's chat tab, of a match whose chat is open. */
    private void openChatTab() {
        // The chat is the pager's page at index 1, which the next line selects.
        host = MatchAnalysisActivityTest.open(1, "20001");
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(1);
        // waitFor reports whether the condition came true, and assertTrue turns a timeout into a
        // failure rather than a later null dereference.
        assertTrue(waitFor(() -> host.findViewById(R.id.european_odds) != null));
    }

    private View openChatRoom() {
        openChatTab();
        host.findViewById(R.id.european_odds).performClick();
        // Both checks are needed because the list can be found before it has an adapter, and the
        // tests read its rows through that adapter.
        assertTrue(waitFor(() -> host.findViewById(R.id.group_listView) != null
                && ((ListView) host.findViewById(R.id.group_listView)).getAdapter() != null));
        return host.findViewById(R.id.group_listView).getRootView();
    }

    /**
     * Works only if a dialog was just shown, as the ReportEvent posts in the tests do; otherwise
     * getLatestDialog gives an earlier dialog or none.
     */
    private static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void aUserSendsTextAndAnEmojiInTheMatchChatRoomAndSeesThem() {
        logIn("alice", "1001");
        View room = openChatRoom();
        EditText edit = room.findViewById(R.id.input_edit);
        edit.setText("Goal!");
        // With the caret at the end, the face is inserted after "Goal!" rather than before it.
        edit.setSelection(edit.length());
        room.findViewById(R.id.input_emoticon_btn).performClick();
        // Follows the layout by position: the panel's second child, then that child's first child,
        // holds the faces. Changing the panel layout breaks this path.
        ViewGroup faces = (ViewGroup) ((ViewGroup) ((ViewGroup) room.findViewById(R.id.group_input_panel)).getChildAt(1)).getChildAt(0);
        faces.getChildAt(0).performClick();
        room.findViewById(R.id.input_send_btn).performClick();
        // texts ends each row with "|", so the expected row is the typed text followed by what the
        // list shows for the first face.
        assertTrue(waitFor(() -> texts(room.findViewById(R.id.group_listView)).contains("Goal!0|")));

        List<TIMMessage> last = new ArrayList<>();
        // Asks for the group conversation's latest single message; the callback may arrive later,
        // so it fills a list that the next line polls.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "room20001").getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                last.addAll(messages);
            }
        });
        assertTrue(waitFor(() -> !last.isEmpty()));
        // The sent message carries the text first, so the face is its second element.
        assertEquals(TIMElemType.Face, last.get(0).getElement(1).getType());
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void eachMenuActsOnTheUserItWasOpenedFor() {
        logIn("alice", "1001");
        openChatRoom();
        // Each event opens a menu for that user. Shielding bob and then carol proves that the
        // second menu does not act on the first user.
        EventBus.getDefault().post(new ReportEvent("bob", ""));
        tapInDialog(R.id.shield_tv);
        EventBus.getDefault().post(new ReportEvent("carol", ""));
        tapInDialog(R.id.shield_tv);
        // Each shielded name is stored as "#" plus the name, appended in order, so two shields
        // give "#bob#carol".
        assertEquals("#bob#carol", PreferenceUtil.getString(host, "key_sns_shield", ""));

        EventBus.getDefault().post(new ReportEvent("carol", ""));
        tapInDialog(R.id.report_tv);
        // The report dialog's list is ready when it shows three reasons; the first of them is
        // tapped.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.report_recyclerView) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.report_recyclerView)).getChildCount() == 3));
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.report_recyclerView)).getChildAt(0).performClick();
        // The toast names carol, the user the third menu was opened for.
        assertTrue(waitFor(() -> "Reported carol".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theMatchsGroupsAreListedAndOneOpens() {
        // No login is made here: the group list appears on the chat tab without entering the room.
        openChatTab();
        assertTrue(waitFor(() -> host.findViewById(R.id.chat_group_list) != null && texts(host.findViewById(R.id.chat_group_list)).contains("Derby fans|(1 members)|Guess the derby together|12000|")));
        ((RecyclerView) host.findViewById(R.id.chat_group_list)).getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so its target and extras
        // can be read.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("im_g1", opened.getStringExtra("key_fkGroupId"));
    }
}
