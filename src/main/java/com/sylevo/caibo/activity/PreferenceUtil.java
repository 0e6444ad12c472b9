/*
 * Static helpers over the app's default SharedPreferences file, so every key written here shares
 * one namespace with any other user of the default preferences. The writers apply edits in the
 * background. The typed readers go through SharedPreferences getters, while the get overloads read
 * the raw getAll map. The object pair round-trips values through Gson JSON stored as strings.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class PreferenceUtil {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Picks the typed putter by runtime type. Anything else, such as a Double or a list, is stored
     * as its String.valueOf text and reads back as a string, and a null value reaches putString as
     * null, which removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply changes the in-memory map at once and writes to disk later, so a read that follows
        // here already sees the value.
        editor.apply();
    }

    public static String get(Context context, String key) {
        // Reading through getAll accepts any stored type: an int 5 comes back as the string 5,
        // where getString would throw ClassCastException.
        Object value = preferences(context).getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        Object value = preferences(context).getAll().get(key);
        // The cast is unchecked, so a type mismatch surfaces as ClassCastException where the
        // caller uses the result, and an absent key gives defaultValue.
        return value == null ? defaultValue : (T) value;
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putObject(Context context, Object value, String key) {
        putString(context, key, new Gson().toJson(value));
    }

    public static Object getObject(Context context, Object type, String key) {
        String json = getString(context, key);
        // Gson decodes into the runtime class of the sample object passed as type, so only its
        // class matters, and a key that was never written returns null.
        return json == null ? null : new Gson().fromJson(json, type.getClass());
    }
}
