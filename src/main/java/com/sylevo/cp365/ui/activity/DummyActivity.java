/*
 * Closes itself as soon as it is created and never shows any content.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/** Started when the app exits, so the task ends on a screen that closes itself. */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() inside onCreate means the activity never becomes visible and leaves the task at
        // once.
        finish();
    }
}
