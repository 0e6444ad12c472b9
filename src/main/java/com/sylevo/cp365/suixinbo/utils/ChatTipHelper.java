/*
 * Builds three dialogs and reports the choice through a callback or listener. None of them keeps
 * state, and each call shows a new dialog.
 */
package com.sylevo.cp365.suixinbo.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.corelib.util.callback.ResultCallback;

/** The tip dialogs of the chat and home screens. */
public class ChatTipHelper {

    /** The privacy prompt: agreeing answers 1, declining 0. */
    public static void show(Context context, ResultCallback callback) {
        // Not cancelable, so the back key can't dismiss it and one of the two buttons always gives
        // the answer.
        new AlertDialog.Builder(context)
                .setTitle(R.string.privacy_tip_title)
                .setMessage(R.string.privacy_tip)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> callback.onResult(1))
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> callback.onResult(0))
                .show();
    }

    /** A tip about the user's groups; tapping it calls the listener. */
    public static void showTip(Context context, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(R.string.group_tip).create();
        // The listener gets null instead of a view, so it must not use its argument; backing out
        // of the dialog calls nothing.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.group_tip_open), (d, which) -> listener.onClick(null));
        dialog.show();
    }

    /** A dialog of the given layout showing msg; its confirm answers 1, its cancel 0. */
    public static void showTipDialog(Activity activity, int layout, String msg, ResultCallback callback) {
        // The layout must contain hint_msg_tv, sure_tv and cancel_tv, or findViewById returns null
        // and the setup throws.
        View view = LayoutInflater.from(activity).inflate(layout, null);
        ((TextView) view.findViewById(R.id.hint_msg_tv)).setText(msg);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.sure_tv).setOnClickListener(v -> {
            // Dismissed before the answer, so the dialog is already gone when the callback runs.
            dialog.dismiss();
            callback.onResult(1);
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onResult(0);
        });
        dialog.show();
    }
}
