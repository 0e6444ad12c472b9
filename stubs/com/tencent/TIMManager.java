// Stand-in for the Tencent IM SDK (TIMManager), which no registry serves here: the IM service kept in
// the process. It holds the logged-in user, each conversation's messages and draft, the groups with
// their members and the users' profiles; callbacks come on the main thread, as the SDK's do.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    String loginUser = "";
    final Map<String, TIMConversation> conversations = new HashMap<>();
    final Map<String, TIMGroupBaseInfo> groups = new HashMap<>();
    final Map<String, String> signatures = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Only the stand-in's login (ILiveLoginManager) sets the user; "" logs out. */
    public void setLoginUser(String user) {
        loginUser = user == null ? "" : user;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    void deliver(TIMMessage message) {
        for (TIMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onNewMessages(Collections.singletonList(message));
        }
    }

    boolean loggedIn() {
        return !loginUser.isEmpty();
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Answers 6014 (the SDK's "not logged in") when no user is logged in; returns whether one is. */
    static boolean checkLogin(TIMCallBack callBack, TIMValueCallBack<?> valueCallBack) {
        if (instance.loggedIn()) return true;
        post(() -> {
            if (callBack != null) callBack.onError(6014, "not logged in");
            if (valueCallBack != null) valueCallBack.onError(6014, "not logged in");
        });
        return false;
    }
}
