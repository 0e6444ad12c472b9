/*
 * Holds one app-wide nickname in memory, mirrored in preferences under "live_nickname". init
 * reloads it after a restart, and save writes both copies.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;

import com.sylevo.caibo.activity.PreferenceUtil;

/** The account nickname the live login was last made for; the launcher logs in again when it changes. */
public class LiveLoginHelper {
    private static final LiveLoginHelper instance = new LiveLoginHelper();
    /**
     * Empty until init or save runs, so a fresh process compares against an empty name.
     */
    private String nickName = "";

    public static LiveLoginHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        nickName = PreferenceUtil.getString(context, "live_nickname", "");
    }

    public void save(Context context, String nickName) {
        this.nickName = nickName;
        PreferenceUtil.putString(context, "live_nickname", nickName);
    }

    public String getNickName() {
        return nickName;
    }
}
