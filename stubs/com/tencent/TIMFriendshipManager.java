// Stand-in for the Tencent IM SDK's profile manager, which no registry serves here: each user's
// signature kept in the process.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps signatures in TIMManager's in-process map, not on a server; an unknown user's profile gets
 * an empty signature.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void setSelfSignature(String signature, TIMCallBack callBack) {
        if (!TIMManager.checkLogin(callBack, null)) return;
        TIMManager im = TIMManager.getInstance();
        synchronized (im) {
            im.signatures.put(im.getLoginUser(), signature);
        }
        TIMManager.post(callBack::onSuccess);
    }

    public void getUsersProfile(List<String> users, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (!TIMManager.checkLogin(null, callBack)) return;
        TIMManager im = TIMManager.getInstance();
        List<TIMUserProfile> profiles = new ArrayList<>();
        synchronized (im) {
            for (String user : users) {
                profiles.add(new TIMUserProfile(user, im.signatures.containsKey(user) ? im.signatures.get(user) : ""));
            }
        }
        TIMManager.post(() -> callBack.onSuccess(profiles));
    }
}
