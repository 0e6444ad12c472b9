/*
 * Builds its whole screen as one TextView made from four string extras of the starting intent, one
 * extra per line.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;

/** Shows the identity the server holds (user, real name, ID card, phone) for the user to confirm. */
public class ConfirmIdentityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Each extra is read by its key; one that was never put is joined in as the text null
        // rather than failing.
        text.setText(getIntent().getStringExtra("username") + "\n" + getIntent().getStringExtra("truename") + "\n"
                + getIntent().getStringExtra("idcard") + "\n" + getIntent().getStringExtra("phonenum"));
        setContentView(text);
    }
}
