/*
 * Builds a TextView in code, without a layout file, that shows only the create-group-unavailable
 * text. newIntent adds no extras.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** Creating a betting group from a match's chat; group creation is not served, so it says so. */
public class CreateGroupActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CreateGroupActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen is this single view, passed to setContentView below.
        TextView text = new TextView(this);
        text.setText(R.string.create_group_unavailable);
        setContentView(text);
    }
}
