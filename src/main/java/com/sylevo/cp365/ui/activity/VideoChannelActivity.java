/*
 * Hosts the video channel list fragment and runs the shared DataManager player along the activity
 * lifecycle. The player is started in onStart, stopped in onStop and destroyed in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.VideoChannelFragment;
import com.sylevo.cp365.util.DataManager;

/** The video channel page (layout activity_videochannel): VideoChannelFragment's list, the shared player's lifecycle as the home screen runs it. */
public class VideoChannelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_videochannel);
        setTitle(R.string.video_channel);
        // The fragment is added only on a first creation, so recreation does not stack a second
        // copy. It is marked user-visible before the commit, as a pager would do for its current
        // page.
        if (savedInstanceState == null) {
            VideoChannelFragment page = VideoChannelFragment.newInstance();
            page.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.video_channel_page, page).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DataManager.getInstance().start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DataManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy, while the activity is still alive.
        DataManager.getInstance().destroy();
        super.onDestroy();
    }
}
