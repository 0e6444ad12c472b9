/*
 * Checks that an amount string parses to a positive number, and shows a short toast when it does
 * not.
 */
package com.sylevo.pay.util;

import android.content.Context;
import android.widget.Toast;

/** A payable amount is a number above zero; otherwise the user is told and nothing is ordered. */
public class AmountChecker {
    public static boolean check(Context context, String amount) {
        try {
            // "0.01" returns true; "0", "-3", "abc", "NaN" and null all fall through to the toast.
            if (Double.parseDouble(amount) > 0) return true;
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        Toast.makeText(context, "Invalid amount", Toast.LENGTH_SHORT).show();
        return false;
    }
}
