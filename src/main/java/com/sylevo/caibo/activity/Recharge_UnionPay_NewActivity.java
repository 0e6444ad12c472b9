/*
 * A charge screen with no intent helper of its own; onCreate sets one TextView holding a fixed
 * line as its whole content view.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;

/** UnionPay card charge. */
public class Recharge_UnionPay_NewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("UnionPay card charge.");
        setContentView(text);
    }
}
