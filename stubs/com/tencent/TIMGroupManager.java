// Stand-in for the Tencent IM SDK's group manager, which no registry serves here: groups and their
// members kept in the process. A group is made when its first member joins (match chat rooms are
// "ChatRoom" groups); joining twice answers 10013, as the SDK does.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        if (!TIMManager.checkLogin(callBack, null)) return;
        TIMManager im = TIMManager.getInstance();
        String user = im.getLoginUser();
        boolean joined;
        synchronized (im) {
            TIMGroupBaseInfo group = im.groups.get(groupId);
            // A group that does not exist is created here on the first join in this stub, whereas
            // the IM SDK refuses a join to a missing group.
            if (group == null) {
                group = new TIMGroupBaseInfo(groupId, "ChatRoom");
                im.groups.put(groupId, group);
            }
            joined = group.members.put(user, new TIMGroupMemberInfo(user)) == null;
        }
        TIMManager.post(() -> {
            if (joined) callBack.onSuccess();
            else callBack.onError(10013, "already a group member");
        });
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        if (!TIMManager.checkLogin(callBack, null)) return;
        TIMManager im = TIMManager.getInstance();
        boolean quit;
        synchronized (im) {
            TIMGroupBaseInfo group = im.groups.get(groupId);
            quit = group != null && group.members.remove(im.getLoginUser()) != null;
        }
        TIMManager.post(() -> {
            if (quit) callBack.onSuccess();
            else callBack.onError(10007, "not a group member");
        });
    }

    /** The groups the logged-in user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        if (!TIMManager.checkLogin(null, callBack)) return;
        TIMManager im = TIMManager.getInstance();
        List<TIMGroupBaseInfo> mine = new ArrayList<>();
        synchronized (im) {
            for (TIMGroupBaseInfo group : im.groups.values()) {
                if (group.members.containsKey(im.getLoginUser())) mine.add(group);
            }
        }
        TIMManager.post(() -> callBack.onSuccess(mine));
    }

    /** The members among users; users not in the group are left out. */
    public void getGroupMembersInfo(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        if (!TIMManager.checkLogin(null, callBack)) return;
        TIMManager im = TIMManager.getInstance();
        List<TIMGroupMemberInfo> found = new ArrayList<>();
        synchronized (im) {
            TIMGroupBaseInfo group = im.groups.get(groupId);
            for (String user : users) {
                if (group != null && group.members.containsKey(user)) found.add(group.members.get(user));
            }
        }
        TIMManager.post(() -> callBack.onSuccess(found));
    }
}
