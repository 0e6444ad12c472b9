package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * A screen a guest can open and then log in from: when it comes back logged in, onLoginSuccess
 * (and through it loadInitialData) reloads what depends on the user. Comment screens send their
 * comment in publishComment / submitComment.
 */
public class BaseCompleteInfoActivity extends BaseActivity {
    private boolean wasLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wasLoggedIn = isLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean loggedIn = isLogin();
        if (loggedIn && !wasLoggedIn) {
            onLoginSuccess();
        }
        wasLoggedIn = loggedIn;
    }

    protected void onLoginSuccess() {
        loadInitialData();
    }

    protected void loadInitialData() {
    }

    protected void publishComment() {
    }

    protected void submitComment() {
    }
}
