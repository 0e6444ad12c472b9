/*
 * Turns a notification tap into starting the app's launch activity.
 */
package com.sylevo.cp365.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylevo.cp365.util.LoginIntents;

/** A tap on the update download's notification: brings the app to the front. */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launch = LoginIntents.getLaunchIntent(context);
        // With no launch intent the tap does nothing; NEW_TASK is required because a receiver's
        // context is not an activity.
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
