/*
 * The contract between a chat screen, its presenter and its input bar; the default methods let a
 * screen implement only what its bar offers.
 */
package com.sylevo.cp365.suixinbo.chat2.contract;

import com.sylevo.cp365.caibodata.GroupGetRedPacket;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/** A chat screen, as its presenter and its input bar drive it. */
public interface ChatCallback {
    void showMessage(TIMMessage message);

    /** A page of older messages, newest first. */
    void showMessages(List<TIMMessage> messages);

    void clearAllMessage();

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showDraft(TIMMessageDraft draft);

    void showRedPacket(String code, String groupId, GroupGetRedPacket redPacket, String packetId);

    /**
     * Called by the input bar's send button; sendImage is called by the group bar's picture entry.
     */
    void sendText();

    void sendImage();

    void sendPhoto();

    void onSending();

    /**
     * type is 0, 1 or 2, from the group bar's red packet, guess record and publish entries.
     */
    default void onMorePanelClick(int type) {
    }

    default void onGroupDismissed() {
    }

    default void onSettings() {
    }

    default void onRetry() {
    }

    default void startSendVoice() {
    }

    default void endSendVoice() {
    }

    default void cancelSendVoice() {
    }

    default void onInputTypeChanged(int code) {
    }
}
