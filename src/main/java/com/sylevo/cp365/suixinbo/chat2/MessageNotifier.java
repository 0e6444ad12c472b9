/*
 * Fans new chat messages out to Observers through one app-wide instance. Creating it registers it
 * with the IM manager, which then calls onNewMessages, while sent messages arrive directly through
 * onNewMessage. Observers receive the TIMMessage, or null, as the argument.
 */
package com.sylevo.cp365.suixinbo.chat2;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Tells the open chats of new messages: those the user sends (the presenter passes them on) and
 * those IM delivers from others.
 */
public class MessageNotifier extends Observable implements TIMMessageListener {
    private static final MessageNotifier instance = new MessageNotifier();

    private MessageNotifier() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageNotifier getInstance() {
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            // The user's own messages were passed on when sent.
            if (!message.isSelf()) {
                onNewMessage(message);
            }
        }
        return false;
    }

    /** null only asks the chats to redraw. */
    public void onNewMessage(TIMMessage message) {
        // setChanged must come first; without it, Observable's notifyObservers delivers nothing.
        setChanged();
        notifyObservers(message);
    }
}
