/*
 * Tracks whether the user was logged in at create and at each resume, and fires the login hooks
 * once on each change from guest to logged in.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * Base of the screens that act for the user (comment, follow). When the user comes back logged in,
 * onLoginSuccess runs (its other name loadInitialData with it), then onInfoReady. publishComment
 * and submitComment are one hook under two names.
 */
public class BaseCompleteInfoActivity extends BaseActivity {
    private boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot taken at create, so a screen opened while signed in never fires the hooks.
        loggedIn = isLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires only on the false-to-true change, e.g. a guest returning from the login screen.
        if (!loggedIn && isLogin()) {
            loggedIn = true;
            onLoginSuccess();
            onInfoReady();
        }
        // Re-read after the hooks, so a later logout resets the flag and a new login fires them
        // again.
        loggedIn = isLogin();
    }

    protected void onLoginSuccess() {
        loadInitialData();
    }

    protected void loadInitialData() {
    }

    protected void onInfoReady() {
    }

    protected void publishComment() {
        submitComment();
    }

    protected void submitComment() {
    }
}
