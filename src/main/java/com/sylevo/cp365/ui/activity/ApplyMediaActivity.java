/*
 * Shows the media application layout; goToSuccess, annotated with @OnClick for tvSubmit, starts
 * ApplySuccessActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;

import butterknife.OnClick;

public class ApplyMediaActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applymedia);
    }

    @OnClick(R.id.tvSubmit)
    void goToSuccess(View view) {
        startActivity(new Intent(this,ApplySuccessActivity.class));
    }
}
