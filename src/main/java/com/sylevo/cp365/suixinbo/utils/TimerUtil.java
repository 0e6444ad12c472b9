/*
 * Runs a one-shot callback on the main thread after a delay, always passing a tick value of 0.
 */
package com.sylevo.cp365.suixinbo.utils;

import android.content.Context;
import android.os.Handler;

import com.sylevo.cp365.callback.TimerCallback;

public class TimerUtil {

    /** Calls back once on the main thread after delayMillis. */
    public static void delay(Context context, long delayMillis, TimerCallback callback) {
        // The main looper is used so the callback can touch views whichever thread calls delay.
        new Handler(context.getMainLooper()).postDelayed(() -> callback.onTick(0), delayMillis);
    }
}
