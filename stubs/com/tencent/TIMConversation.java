// Stand-in for the Tencent IM SDK's conversation, which no registry serves here: a sent message is
// kept in the conversation (its history) and handed to the message listeners; history comes back in
// pages, newest first.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private TIMMessageDraft draft;
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    /** null clears the draft. */
    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        message.sender = TIMManager.getInstance().getLoginUser();
        message.conversation = this;
        message.timestamp = System.currentTimeMillis() / 1000;
        if (!TIMManager.checkLogin(null, callBack)) {
            message.status = TIMMessageStatus.SendFail;
            return;
        }
        TIMManager.post(() -> {
            synchronized (this) {
                messages.add(message);
            }
            message.status = TIMMessageStatus.SendSucc;
            callBack.onSuccess(message);
            TIMManager.getInstance().deliver(message);
        });
    }

    /** Up to count messages older than last (the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (this) {
            int end = last == null ? messages.size() : Math.max(messages.indexOf(last), 0);
            for (int i = end - 1; i >= 0 && i >= end - count; i--) {
                page.add(messages.get(i));
            }
        }
        TIMManager.post(() -> callBack.onSuccess(page));
    }

    public synchronized void setReadMessage() {
        readCount = messages.size();
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (int i = readCount; i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) unread++;
        }
        return unread;
    }
}
