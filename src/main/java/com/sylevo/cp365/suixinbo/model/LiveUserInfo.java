/*
 * Keeps one app-wide id and signature in memory, mirrored in preferences under "live_id" and
 * "live_sig". LoginManager saves them after a successful server answer, and init reloads them
 * after a restart.
 */
package com.sylevo.cp365.suixinbo.model;

import android.content.Context;

import com.sylevo.caibo.activity.PreferenceUtil;

/** This install's live (IM) identity, the id and signature the server gave, kept in preferences. */
public class LiveUserInfo {
    private static final LiveUserInfo instance = new LiveUserInfo();
    /**
     * Both are empty strings until init or save runs.
     */
    private String id = "";
    private String userSig = "";

    public static LiveUserInfo getInstance() {
        return instance;
    }

    public void init(Context context) {
        id = PreferenceUtil.getString(context, "live_id", "");
        userSig = PreferenceUtil.getString(context, "live_sig", "");
    }

    public void save(Context context, String id, String userSig) {
        this.id = id;
        this.userSig = userSig;
        PreferenceUtil.putString(context, "live_id", id);
        PreferenceUtil.putString(context, "live_sig", userSig);
    }

    public String getId() {
        return id;
    }

    public String getUserSig() {
        return userSig;
    }
}
