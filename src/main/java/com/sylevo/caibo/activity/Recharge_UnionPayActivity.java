/*
 * A charge screen opened through newIntent, an explicit intent without extras. onCreate replaces
 * the content with one fixed line of text and does nothing else.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;

/** UnionPay charge by voice call-back. */
public class Recharge_UnionPayActivity extends BaseActivity {
    /**
     * Returns the intent unstarted, so the caller decides how to launch it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, Recharge_UnionPayActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("UnionPay charge by voice call-back.");
        setContentView(text);
    }
}
