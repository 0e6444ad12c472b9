/*
 * Shows a single fixed line of text as its whole content view; it reads no extras and has no
 * intent helper.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;

/** China Unicom phone-bill charge. */
public class Recharge_Wow extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("China Unicom phone-bill charge.");
        setContentView(text);
    }
}
