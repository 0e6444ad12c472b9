/*
 * A single callback that receives the unread message total as an int.
 */
package com.sylevo.cp365.suixinchat.model.conversation;

/** Told the total of unread chat messages when the conversation list refreshes. */
public interface ChatMessageListener {
    void updateMessageNum(int unreadNum);
}
