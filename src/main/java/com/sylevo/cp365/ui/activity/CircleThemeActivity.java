/*
 * Tapping post starts circle selection for a result; a returned circle's id replaces the one in
 * this activity's intent and its name becomes the title.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityCircleThemeBinder;

/**
 * A circle's page. Its posts are not in this build; "post" picks the circle to post in
 * (SelectCircleActivity), and the page turns to the circle picked.
 */
public class CircleThemeActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to pick out the circle selection reply.
     */
    private static final int SELECT_CIRCLE = 1;

    public static Intent newIntent(Context context, String circleId) {
        return new Intent(context, CircleThemeActivity.class).putExtra("circleId", circleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCircleThemeBinder binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_theme);
        setTitle(R.string.circle_title);
        // The post button is found through the binding root's view lookup, not a binding field.
        binding.getRoot().findViewById(R.id.circle_post_tv).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelectCircleActivity.class), SELECT_CIRCLE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling, or a reply with no data, keeps the current circle and title.
        if (requestCode == SELECT_CIRCLE && resultCode == RESULT_OK && data != null) {
            // Writing into getIntent() keeps the new id for any later read of the extra from this
            // activity's intent.
            getIntent().putExtra("circleId", data.getStringExtra("circleId"));
            setTitle(data.getStringExtra("circleName"));
        }
    }
}
