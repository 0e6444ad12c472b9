/*
 * Receives each countdown tick with the milliseconds still left.
 */
package com.sylevo.cp365.callback;

public interface TimerCallback {
    void onTick(long millisUntilFinished);
}
