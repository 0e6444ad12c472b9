/*
 * A payment screen whose intent, built by newIntent, carries an int type extra under the key type.
 * onCreate reads no extras and shows a single fixed line of text as its content.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;

/** Pay with a phone top-up card. */
public class PaymentByMoblieCardActivity extends BaseActivity {
    public static Intent newIntent(Context context, int type) {
        return new Intent(context, PaymentByMoblieCardActivity.class).putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Pay with a phone top-up card.");
        setContentView(text);
    }
}
