/*
 * Shows short toasts and does nothing when the context is null; the resource overload resolves the
 * text first, and show works the same as the String showToast.
 */
package com.valrovo.expert.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }
}
