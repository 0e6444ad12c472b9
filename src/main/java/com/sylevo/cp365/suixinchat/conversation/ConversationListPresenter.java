/*
 * Keeps the listener given at construction and reports an unread count of zero to it on every
 * refresh; the context argument is not stored.
 */
package com.sylevo.cp365.suixinchat.conversation;

import android.content.Context;

import com.sylevo.cp365.suixinchat.model.conversation.ChatMessageListener;

/** Tells the listener the unread total of the user's chat conversations on each refresh (none are kept here yet). */
public class ConversationListPresenter {
    private final ChatMessageListener listener;

    public ConversationListPresenter(ChatMessageListener listener, Context context) {
        this.listener = listener;
    }

    public void refresh() {
        listener.updateMessageNum(0);
    }
}
