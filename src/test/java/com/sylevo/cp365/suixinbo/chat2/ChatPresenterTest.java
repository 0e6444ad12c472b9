/*
 * Drives ChatPresenter against the chat backend that ServerRule brings up, with a stub
 * ChatCallback as its view. The stub keeps every list handed to showMessages in pages, in arrival
 * order, and counts clearAllMessage calls in cleared; its other callbacks do nothing. Each test
 * logs in, builds a presenter for a group conversation, calls start, waits for pages to grow, and
 * calls stop before asserting. JUnit makes a new test instance for each test, so pages and cleared
 * start empty every time.
 */
package com.sylevo.cp365.suixinbo.chat2;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.GroupGetRedPacket;
import com.sylevo.cp365.suixinbo.chat.ChatMessageItem;
import com.sylevo.cp365.suixinbo.chat2.contract.ChatCallback;
import com.sylevo.cp365.suixinbo.event.GroupEventNotifier;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMValueCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatPresenterTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * One entry per showMessages call; index 0 is the page that start loads.
     */
    private final List<List<TIMMessage>> pages = new ArrayList<>();
    private int cleared;

    private final ChatCallback view = new ChatCallback() {
        @Override
        public void showMessages(List<TIMMessage> messages) {
            pages.add(messages);
        }

        @Override
        public void showMessage(TIMMessage message) {
        }

        @Override
        public void clearAllMessage() {
            cleared++;
        }

        @Override
        public void onSendMessageFail(int code, String desc, TIMMessage message) {
        }

        @Override
        public void showDraft(TIMMessageDraft draft) {
        }

        @Override
        public void showRedPacket(String code, String groupId, GroupGetRedPacket redPacket, String packetId) {
        }

        @Override
        public void sendText() {
        }

        @Override
        public void sendImage() {
        }

        @Override
        public void sendPhoto() {
        }

        @Override
        public void onSending() {
        }
    };

    /**
     * Joins each message's summary with a single space; trim drops the trailing space, and an
     * empty page gives an empty string.
     */
    private static String texts(List<TIMMessage> page) {
        StringBuilder out = new StringBuilder();
        for (TIMMessage m : page) out.append(new ChatMessageItem(m).getSummary()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void historyComesInPagesOf20NewestFirst() {
        ChatLogins.logIn("alice", "1001");
        // Held in an array so the anonymous callback can increment it; a plain local would have to
        // be effectively final.
        int[] sent = {0};
        TIMConversation room = TIMManager.getInstance().getConversation(TIMConversationType.Group, "paging");
        for (int i = 0; i < 45; i++) {
            room.sendMessage(new ChatMessageItem(new SpannableStringBuilder("m" + i)).getMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(TIMMessage message) {
                    sent[0]++;
                }
            });
        }
        // Sends complete asynchronously, so history is read only after all 45 success callbacks
        // have arrived.
        assertTrue(waitFor(() -> sent[0] == 45));
        ChatPresenter presenter = new ChatPresenter(view, "paging", TIMConversationType.Group);
        presenter.start();
        for (int n = 1; n <= 3; n++) {
            // Copy of n, because the lambda needs an effectively final value.
            int loaded = n;
            assertTrue(waitFor(() -> pages.size() == loaded));
            List<TIMMessage> page = pages.get(n - 1);
            // Asks for the page older than the last, oldest message shown. With 45 messages and
            // pages of 20, the pages are m44..m25, then m24..m5, then the 5 left, m4..m0.
            presenter.loadMessages(page.get(page.size() - 1));
        }
        presenter.stop();
        assertEquals("m44 m43 m42 m41 m40 m39 m38 m37 m36 m35 m34 m33 m32 m31 m30 m29 m28 m27 m26 m25", texts(pages.get(0)));
        assertEquals(20, pages.get(1).size());
        assertEquals("m24", texts(pages.get(1).subList(0, 1)));
        assertEquals("m4 m3 m2 m1 m0", texts(pages.get(2)));
    }

    @Test
    public void aGroupChangeClearsTheChatAndLoadsItAgain() {
        ChatLogins.logIn("alice", "1001");
        ChatPresenter presenter = new ChatPresenter(view, "changed", TIMConversationType.Group);
        presenter.start();
        assertTrue(waitFor(() -> pages.size() == 1));
        // A group event should make the presenter clear the view once and load the history again,
        // which adds a second page.
        GroupEventNotifier.getInstance().notifyObservers();
        assertTrue(waitFor(() -> pages.size() == 2));
        presenter.stop();
        assertEquals(1, cleared);
    }
}
