/*
 * Builds prefixed log tags capped at 23 characters and sends messages to Android's log, each
 * method with its own gating.
 */
package com.valrovo.corelib.util;

import android.util.Log;

public class LogUtil {
    private static final int prefixLength = "cp365_".length();
    private static boolean debugEnabled = false;


    public static String getTag(Class clazz) {
        String tag = clazz.getSimpleName();
        return prefixTag(tag);
    }


    public static String prefixTag(String tag) {
        // 23 is Android's tag length limit; for example, a 20-character name exceeds 17, keeps its
        // first 16 characters, and yields a 22-character tag.
        if (tag.length() > 23 - prefixLength) {
            return "cp365_" + tag.substring(0, 23 - prefixLength - 1);
        } else {
            return "cp365_" + tag;
        }
    }

    public static void logDebug(String tag, String message) {
        // isLoggable gates output on the level configured for this tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void logTagged(String tag, String message) {
        // no-op
    }

    public static void logErrorWithTag(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String message) {
        Log.e("crazy", "crazy:" + message);
    }

    public static void logInfo(String message) {
        // Prints only while debugEnabled is true, and it starts as false.
        if (debugEnabled) {
            Log.i("info", "-->" + message);
        }
    }
}
