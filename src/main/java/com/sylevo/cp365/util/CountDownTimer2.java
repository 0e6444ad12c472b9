/*
 * Only passes the total time and the tick interval on to Android's CountDownTimer.
 */
package com.sylevo.cp365.util;

import android.os.CountDownTimer;

public abstract class CountDownTimer2 extends CountDownTimer {
    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
