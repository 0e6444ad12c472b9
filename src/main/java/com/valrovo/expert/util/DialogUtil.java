/*
 * Shows the dialog at once and returns it. Either button calls the listener and then dismisses the
 * dialog, so the caller needs a live activity and a non-null listener.
 */
package com.valrovo.expert.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.valrovo.corelib.util.listener.ClickListener;

public class DialogUtil {

    /** A message with two buttons; the listener gets 0 for the left one, 1 for the right one. */
    public static AlertDialog showDialog(Activity activity, String message, String left, String right, ClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(left, (dialog, which) -> listener.onClick(0))
                .setPositiveButton(right, (dialog, which) -> listener.onClick(1))
                .show();
    }
}
