/*
 * Robolectric tests of the group chat screen against ServerRule and the IM SDK's TIMManager. They
 * cover sending text, opening another member's records from their avatar, the guest redirect, and
 * a red packet round trip through GroupRedPacketActivity and GroupRedPacketDetailActivity. Every
 * activity is opened through open, which remembers its controller so close can tear them all down.
 * Flows across screens are driven by hand: the next started intent is read from the launcher's
 * shadow and opened as its own activity, and results are handed back with receiveResult.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.suixinbo.chat2.ChatLogins.logIn;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.suixinbo.chat.GroupChatMessage;
import com.sylevo.cp365.suixinbo.chat.MessageFactory;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Controllers of every activity opened in the current test, in opening order; close pauses,
     * stops and destroys each one so no screen outlives its test.
     */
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
     * Opens group g1, whose IM group id is im_g1, and waits for the input box before returning so
     * callers can type straight away.
     */
    private GroupDetailActivity openGroup() {
        GroupDetailActivity group = open(GroupDetailActivity.class, GroupDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "g1", "im_g1"));
        assertTrue(waitFor(() -> group.findViewById(R.id.input_edit) != null));
        return group;
    }

    /**
     * Types into the chat input and taps send; the tests then expect the input to be cleared and
     * the message to appear in the list as an entry ending in |.
     */
    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.input_edit)).setText(text);
        activity.findViewById(R.id.input_send_btn).performClick();
    }

    @Test
    public void aMemberSendsATextInTheGroupChatAndSeesIt() {
        logIn("alice", "1001");
        GroupDetailActivity group = openGroup();
        assertEquals("Derby fans", ((TextView) group.findViewById(R.id.group_name_tv)).getText().toString());
        send(group, "Arsenal to win");
        assertTrue(waitFor(() -> texts(group.findViewById(R.id.group_listView)).contains("Arsenal to win|")));
        assertEquals("", ((EditText) group.findViewById(R.id.input_edit)).getText().toString());
    }

    @Test
    public void aMembersRecordsOpenFromTheirMessage() {
        logIn("bob", "1002");
        GroupDetailActivity asBob = openGroup();
        send(asBob, "Rangers at home");
        assertTrue(waitFor(() -> texts(asBob.findViewById(R.id.group_listView)).contains("Rangers at home|")));

        // Switching the user to Alice and opening a second group screen makes Bob's message come
        // from another member, so the last row is tapped on its left_avatar_iv.
        logIn("alice", "1001");
        ListView list = openGroup().findViewById(R.id.group_listView);
        assertTrue(waitFor(() -> texts(list).contains("Rangers at home|")));
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.left_avatar_iv).performClick();
        // Both conditions are polled because the latest dialog can be absent, or a different
        // dialog, until the avatar tap has been handled.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.person_record_tv) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.person_record_tv).performClick();
        assertTrue(waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Celtic VS Rangers|")));
    }

    @Test
    public void aVisitorIsSentToLogin() {
        // After setLoginUser is given an empty name, opening the group must immediately start
        // CrazyGuessHomeActivity instead of loading the chat.
        TIMManager.getInstance().setLoginUser("");
        GroupDetailActivity group = open(GroupDetailActivity.class, GroupDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "g1", "im_g1"));
        assertEquals(CrazyGuessHomeActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRedPacketHandedOutInTheChatComesBackAsOneAndOpens() {
        logIn("alice", "1001");
        GroupDetailActivity group = openGroup();
        group.findViewById(R.id.input_more_btn).performClick();
        // The more button reveals a panel whose Red packet entry is found by its text, and that
        // entry must start the red packet form for a result.
        clickText(group, "Red packet");
        assertTrue(waitFor(() -> shadowOf(group).peekNextStartedActivityForResult() != null));
        Intent request = shadowOf(group).getNextStartedActivityForResult().intent;
        // Robolectric also records a start-for-result in the plain started-activity queue, so this
        // call drains it. Otherwise the later peek would see the form again instead of the detail
        // screen.
        shadowOf(group).getNextStartedActivity();

        GroupRedPacketActivity form = open(GroupRedPacketActivity.class, request);
        ((EditText) form.findViewById(R.id.packet_amount_et)).setText("100");
        ((EditText) form.findViewById(R.id.packet_count_et)).setText("4");
        ((EditText) form.findViewById(R.id.packet_msg_et)).setText("Good luck");
        // Splits 100 into 4 packets. The form must finish after sending, and its result intent is
        // then delivered back to the group screen by hand.
        form.findViewById(R.id.packet_send_tv).performClick();
        assertTrue(waitFor(form::isFinishing));
        shadowOf(group).receiveResult(request, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(waitFor(() -> texts(group.findViewById(R.id.group_listView)).contains("Good luck|")));

        List<TIMMessage> history = new ArrayList<>();
        // Reads the newest message of conversation im_g1 straight from the IM SDK, to prove the
        // packet was stored as a RED_PACKET message and not only drawn in the list. onError is
        // left empty, so a failure shows up as waitFor timing out.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "im_g1").getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                history.addAll(messages);
            }
        });
        assertTrue(waitFor(() -> !history.isEmpty()));
        assertEquals(GroupChatMessage.MessageType.RED_PACKET, ((GroupChatMessage) MessageFactory.create(history.get(0))).getMessageType());

        group.findViewById(R.id.redpacket_item).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> shadowOf(group).peekNextStartedActivity() != null));
        GroupRedPacketDetailActivity detail = open(GroupRedPacketDetailActivity.class, shadowOf(group).getNextStartedActivity());
        assertEquals("You got 25", ((TextView) detail.findViewById(R.id.packet_amount_tv)).getText().toString());
    }

    /**
     * Finds views anywhere in the window whose text contains the given string, ignoring case, and
     * clicks the first one; with no match, get(0) throws IndexOutOfBoundsException.
     */
    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
