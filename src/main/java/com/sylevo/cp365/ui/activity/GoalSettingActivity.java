/*
 * Shows a notification settings screen with three on/off switches (push, voice, shock) and a row
 * showing the current notice range loaded from the server. Each switch writes its state to
 * PreferenceUtil under its own key when clicked, and onCreate restores all three from those keys.
 * The range code fetched by loadArrange is kept in arrangeType and handed to TipRangeActivity when
 * the row is tapped. onResume reloads the range so the label matches whatever was chosen on that
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityGoalSettingBinder;
import com.sylevo.cp365.caibodata.NoticeArrangeData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.caibo.activity.PreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GoalSettingActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener or loadArrange runs; the subscriber callback writes to
     * it on the main thread.
     */
    ActivityGoalSettingBinder binding;
    /**
     * Range code sent to TipRangeActivity; stays "0" until a response carries "1", "2" or "3", and
     * any other value leaves both it and the label unchanged.
     */
    private String arrangeType = "0";


    /**
     * Fetches the user's notice range on the io scheduler and delivers it on the main thread, so
     * the callback may touch views; failures go to ErrorConsumer.
     */
    private void loadArrange() {
        apiClient.getNoticeArrange(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoticeArrangeData>() {
                    @Override
                    public void accept(NoticeArrangeData data) {
                        // Only a non-null response with code "0000" is applied; anything else
                        // keeps the previous label and code.
                        if (data != null && data.getCode().equals("0000")) {
                            if (!TextUtils.isEmpty(data.getArrange())) {

                                if (data.getArrange().equals("1")) {
                                    arrangeType = "1";
                                    binding.arrangeText.setText("全部比赛");
                                } else if (data.getArrange().equals("2")) {
                                    arrangeType = "2";
                                    binding.arrangeText.setText("关注比赛");
                                } else if (data.getArrange().equals("3")) {
                                    arrangeType = "3";
                                    binding.arrangeText.setText("重要比赛");
                                }
                            } else {
                                // An empty range clears the label but leaves arrangeType as it
                                // was, e.g. a "2" from an earlier load is still passed on.
                                binding.arrangeText.setText("");
                            }

                        }
                    }
                }, new ErrorConsumer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_setting);
        binding.tipRangeLayout.setOnClickListener(view -> {
            startActivity(TipRangeActivity.newIntent(this, arrangeType));
        });
        binding.backButton.setOnClickListener(view -> {
            finish();
        });
        // The click handler reads isChecked after the tap, so the stored value is the switch's new
        // state.
        binding.voiceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 是否声音提醒
                if (binding.voiceSwitch.isChecked()) {
                    PreferenceUtil.putBoolean(view.getContext(), "push_switch_voice", true);
                } else {
                    PreferenceUtil.putBoolean(view.getContext(), "push_switch_voice", false);
                }
            }
        });
        binding.shockSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 是否震动提醒
                if (binding.shockSwitch.isChecked()) {
                    PreferenceUtil.putBoolean(view.getContext(), "push_switch_shock", true);
                } else {
                    PreferenceUtil.putBoolean(view.getContext(), "push_switch_shock", false);
                }
            }
        });
        binding.pushSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 是否接收推送信息
                if (binding.pushSwitch.isChecked()) {
                    PreferenceUtil.putBoolean(view.getContext(), "push_switch", true);
                } else {
                    PreferenceUtil.putBoolean(view.getContext(), "push_switch", false);
                }
            }
        });

        // Missing keys default to true, so on a first run all three switches start on; setChecked
        // does not fire the click listeners, so restoring does not rewrite the preferences.
        boolean isOpenPush = PreferenceUtil.getBoolean(this, "push_switch", true);
        boolean isOpenVoice = PreferenceUtil.getBoolean(this, "push_switch_voice", true);
        boolean isOpenShock = PreferenceUtil.getBoolean(this, "push_switch_shock", true);

        binding.pushSwitch.setChecked(isOpenPush);
        binding.voiceSwitch.setChecked(isOpenVoice);
        binding.shockSwitch.setChecked(isOpenShock);

        // onResume also calls loadArrange, so the first display makes two requests.
        loadArrange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when coming back, for example from TipRangeActivity, so the label shows the
        // newly picked range.
        loadArrange();
    }

}
