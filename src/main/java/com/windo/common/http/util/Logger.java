/*
 * Both methods write to logcat at debug level with the given tag.
 */
package com.windo.common.http.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
