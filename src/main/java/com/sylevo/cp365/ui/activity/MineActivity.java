/*
 * Shows the signed-in user's head image and nick name, both read from BaseActivity's getAvatarUrl
 * and getNickName at creation time. A change made elsewhere therefore shows only when the screen
 * is opened again. The default head image is used while loading and when loading fails.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.util.ImageLoader;

/** The signed-in user's own page, opened from the head image on the home tabs. */
public class MineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ImageLoader.loadHead(this, getAvatarUrl(), (ImageView) findViewById(R.id.ivHead), R.drawable.ic_head_default, R.drawable.ic_head_default);
        ((TextView) findViewById(R.id.tv_nick)).setText(getNickName());
    }
}
