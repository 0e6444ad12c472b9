/*
 * Wraps one private SharedPreferences file in a lazily created process-wide instance; getInstance
 * is synchronized so concurrent first calls build it only once.
 */
package com.kyle.expert.recommend.app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Expert data kept between screens; cleared when the home screen closes. */
public class ExpertCache {
    private static ExpertCache instance;
    private final SharedPreferences store;

    private ExpertCache(Context context) {
        store = context.getSharedPreferences("expert_cache", Context.MODE_PRIVATE);
    }

    public static synchronized ExpertCache getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the long-lived instance holds no Activity.
            instance = new ExpertCache(context.getApplicationContext());
        }
        return instance;
    }

    public void clear() {
        // apply() writes to disk in the background, so clear returns without waiting.
        store.edit().clear().apply();
    }
}
