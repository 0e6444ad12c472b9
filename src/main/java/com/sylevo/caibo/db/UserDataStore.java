/*
 * Serialises a user's sum info to JSON and stores it as a preference string keyed by that user's
 * name.
 */
package com.sylevo.caibo.db;

import android.content.Context;

import com.google.gson.Gson;
import com.sylevo.base.response.SumInfoResponse;
import com.sylevo.caibo.activity.PreferenceUtil;

/** Keeps each user's account sums (from the older request pump) in the preferences. */
public class UserDataStore {
    private final Context context;

    public UserDataStore(Context context) {
        // The application context is kept so the store can outlive the screen that built it.
        this.context = context.getApplicationContext();
    }

    public void saveSumInfo(String userName, SumInfoResponse info) {
        // The key joins the prefix and the name, e.g. "sum_info_alice".
        PreferenceUtil.putString(context, "sum_info_" + userName, new Gson().toJson(info));
    }
}
