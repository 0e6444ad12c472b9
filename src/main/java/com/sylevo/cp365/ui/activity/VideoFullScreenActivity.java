package com.sylevo.cp365.ui.activity;

/** The shared player full screen, opened from a playing row's full-screen button. */
public class VideoFullScreenActivity extends BaseActivity {
}
