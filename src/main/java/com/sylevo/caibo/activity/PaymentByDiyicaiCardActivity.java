/*
 * A payment screen: newIntent builds an explicit intent with no extras, and onCreate shows one
 * fixed line of text as the whole content view.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;

/** Pay with a prize card. */
public class PaymentByDiyicaiCardActivity extends BaseActivity {
    /**
     * Returns the intent without starting it, so the caller chooses how to launch it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, PaymentByDiyicaiCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Pay with a prize card.");
        setContentView(text);
    }
}
