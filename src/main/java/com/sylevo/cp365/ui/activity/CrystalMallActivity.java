/*
 * Offers two start methods that put an "index" extra, defaulting to 0. onCreate then opens the
 * charge centre at index 0 and closes itself.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** The crystal mall, opened on a tab index (0 when none is given): the charge centre under another name. */
public class CrystalMallActivity extends BaseActivity {
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int index) {
        context.startActivity(new Intent(context, CrystalMallActivity.class).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards to the charge centre, as LiveMyRechargeActivity does, and closes itself.
        ChargeCenterActivity.start(this, 0);
        // Closing right away keeps this screen out of the back stack, so leaving the charge centre
        // does not return to an empty page.
        finish();
    }
}
