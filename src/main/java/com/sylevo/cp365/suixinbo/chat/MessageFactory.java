/*
 * Maps an IM message to its display item by the type of its first element only. Empty messages and
 * unhandled types give null, which callers must check before use.
 */
package com.sylevo.cp365.suixinbo.chat;

import com.tencent.TIMMessage;

/** Makes the item for a message by its first element; null for a message the app doesn't show. */
public class MessageFactory {

    public static BaseMessageItem create(TIMMessage message) {
        // Checked first because getElement(0) needs at least one element.
        if (message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Custom:
                return new GroupChatMessage(message);
            case Image:
                return new ImageMessageItem(message);
            case Text:
            case Face:
                return new ChatMessageItem(message);
            default:
                return null;
        }
    }
}
