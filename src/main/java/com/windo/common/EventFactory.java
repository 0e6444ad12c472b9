/*
 * Takes the Message from Android's shared message pool, with no target handler set.
 */
package com.windo.common;

import android.os.Message;

/** Builds the app's events: a Message whose what is the event type and obj its data. */
public class EventFactory {
    public static Object create(int type, String data) {
        return Message.obtain(null, type, data);
    }
}
