/*
 * Ties every handler of the older request pump to the main looper, so replies are handled on the
 * UI thread.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the main thread, for replies of the older request pump (com.sylevo.caibo.service.RequestService). */
public class BaseHandler extends Handler {
    public BaseHandler() {
        super(Looper.getMainLooper());
    }
}
