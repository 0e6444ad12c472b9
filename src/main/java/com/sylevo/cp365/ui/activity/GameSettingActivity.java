/*
 * Shows the settings layout; its SMS push row opens SmsPushSettingActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.SmsPushSettingActivity;

/** The user's settings, opened from the personal centre: the promotional SMS setting. */
public class GameSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_setting);
        setTitle(R.string.mine_settings);
        // The row only opens the SMS push screen; no setting is read or changed here.
        findViewById(R.id.setting_sms_push).setOnClickListener(v -> startActivity(new Intent(this, SmsPushSettingActivity.class)));
    }
}
