/*
 * Shows the shared DataManager player full screen. onCreate hands it this screen's video view and
 * controller, and onDestroy calls exitFullScreen. Leaving by the back key and leaving by the
 * full-screen button both end in that call.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityVideofullBinder;
import com.sylevo.cp365.util.DataManager;

/** The shared player full screen, opened from a playing row's full-screen button; that button here goes back. */
public class VideoFullScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideofullBinder binding = DataBindingUtil.setContentView(this, R.layout.activity_videofull);
        DataManager.getInstance().enterFullScreen(binding.videoView, binding.videoControl);
        binding.videoControl.showDefault();
        // The controller's full-screen button finishes this screen instead of toggling, and a tap
        // on the video shows the default controls again.
        binding.videoControl.findViewById(R.id.mediacontroller_fullscreen).setOnClickListener(v -> finish());
        binding.videoView.setOnClickListener(v -> binding.videoControl.showDefault());
    }

    @Override
    protected void onDestroy() {
        DataManager.getInstance().exitFullScreen();
        super.onDestroy();
    }
}
