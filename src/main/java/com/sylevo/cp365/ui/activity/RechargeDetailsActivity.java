/*
 * Shows one fixed line of text as its whole content. newIntent stores the int under "type", and
 * onCreate builds the TextView in code instead of inflating a layout.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;


/** Card charge details. */
public class RechargeDetailsActivity extends BaseActivity {
    public static Intent newIntent(Context context, int type) {
        return new Intent(context, RechargeDetailsActivity.class).putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Card charge details.");
        setContentView(text);
    }
}
