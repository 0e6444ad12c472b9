/*
 * Builds an AlertDialog from a title and a message, with OK always present; the shorter
 * constructors fill in no url and the app's OK and cancel strings.
 */
package com.windo.control;

import android.app.AlertDialog;
import android.content.Context;

import com.sylevo.caibo.R;

/** The app's message dialog: type 4 asks with OK and cancel, other types (2 a notice, 3 a forced step) have OK only. */
public class CommonDialog extends AlertDialog {

    public CommonDialog(Context context, int type, DialogCallback callback, String title, String message) {
        this(context, type, callback, title, message, null);
    }

    public CommonDialog(Context context, int type, DialogCallback callback, String title, String message, String url) {
        this(context, type, callback, title, message, url, context.getString(R.string.common_ok), context.getString(R.string.common_cancel));
    }

    public CommonDialog(Context context, int type, DialogCallback callback, String title, String message, String url,
                        String okText, String cancelText) {
        super(context);
        setTitle(title);
        setMessage(message);
        // OK sends action 0 with the url, which is null from the five-argument constructor; either
        // button also dismisses the dialog.
        setButton(BUTTON_POSITIVE, okText, (dialog, which) -> callback.onAction(0, url));
        if (type == 4) {
            // Cancel passes no arguments, so args is empty for -1.
            setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> callback.onAction(-1));
        }
    }
}
