/*
 * Shared helpers for the activity tests. signInAlice stores a login record through CaiboApp. shows
 * polls through ServerRule.waitFor until contains finds the text in a view tree, and contains on
 * its own is the instant check used to assert absence.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;

/** Test helpers: a signed-in user, and waiting for text on a screen. */
final class Screens {
    /**
     * Same record as MatchAnalysisActivityTest.logInAlice: user id 1001 with its user name and
     * nickname.
     */
    static void signInAlice() {
        LoginSaveData alice = new LoginSaveData();
        alice.userId = "1001";
        alice.user_name = "alice";
        alice.nick_name = "Alice";
        CaiboApp.getInstance().saveLoginData(alice);
    }

    /** Waits until a visible TextView under root contains the text. */
    static boolean shows(View root, String text) {
        return ServerRule.waitFor(() -> contains(root, text));
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that stops at any view that is not VISIBLE, so text under a hidden or
     * gone parent never counts. Matching is by substring, so "50元" also matches "150元".
     */
    static boolean contains(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
