/*
 * Takes a snapshot of an account's nickName and mid_image into final fields, and builds a small
 * JSON object from them each time toString runs.
 */
package com.sylevo.cp365.caibodata;

import org.json.JSONException;
import org.json.JSONObject;

/** The profile a user shows in chat, carried as the IM signature (JSON: nickName, headPic). */
public class Snsbean {
    private final String nickName;
    private final String headPic;

    /**
     * A null account yields empty strings rather than a failure.
     */
    public Snsbean(Account account) {
        nickName = account == null ? "" : account.nickName;
        headPic = account == null ? "" : account.mid_image;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("nickName", nickName).put("headPic", headPic).toString();
        } catch (JSONException e) {
            // JSONException is a checked exception in org.json; if it is thrown, an empty object
            // is returned instead.
            return "{}";
        }
    }
}
