/*
 * Only builds the explicit intent that opens SockerBallListActivity; it carries no extras.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class SockerBallListActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, SockerBallListActivity.class);
    }
}
