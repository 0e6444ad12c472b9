/*
 * Routes an identity request by its type extra: the bind-mobile type hands straight off to the
 * phone binding screen, and the other two show a one-line prompt. Callers build the intent with
 * newIntent, which also carries the info table and the pay type.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BindMobileActivity;

import java.util.Hashtable;

/** Completes the user's identity before a payment: a missing phone goes to the bind screen; a missing real name is asked for. */
public class MyIdentityInfoActivity extends BaseActivity {
    public static final int TYPE_BIND_MOBILE = 1;
    public static final int TYPE_REAL_NAME = 2;
    public static final int TYPE_COMPLETE_INFO = 3;

    /**
     * A Hashtable is Serializable, so putExtra stores it as a serializable extra, and payType is
     * stored as a byte extra.
     */
    public static Intent newIntent(Context context, int type, Hashtable<String, String> info, byte payType) {
        return new Intent(context, MyIdentityInfoActivity.class).putExtra("type", type).putExtra("info", info).putExtra("paytype", payType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the type extra falls back to the complete-info prompt.
        int type = getIntent().getIntExtra("type", TYPE_COMPLETE_INFO);
        if (type == TYPE_BIND_MOBILE) {
            BindMobileActivity.startFrom(this, 0);
            // Finishing drops this activity, so backing out of the bind screen skips it, and the
            // return keeps the prompt view from being built.
            finish();
            return;
        }
        TextView text = new TextView(this);
        text.setText(type == TYPE_REAL_NAME ? "Enter your real name and ID card number." : "Bind your phone, then enter your real name and ID card number.");
        setContentView(text);
    }
}
