/*
 * Loads the step card usage instructions for the current user and shows them as text. The request
 * runs on the io scheduler and its result is handled on the main thread. Failures go to an
 * ErrorConsumer bound to this activity.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivitySportswininfoBinder;
import com.sylevo.cp365.caibodata.StepCardInfo;
import com.sylevo.cp365.network.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SportswinInfoActivity extends BaseActivity {

    ActivitySportswininfoBinder binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sportswininfo);
        setTitle("使用说明");
        apiClient.getStepCardInfo(getUserName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StepCardInfo>() {
            @Override
            public void accept(StepCardInfo stepCardInfo) {
                // Text is set only for a non-null reply with code "0000"; any other reply leaves
                // the view unchanged. Each "<br/>" becomes three line breaks, so "a<br/>b" shows
                // a, two blank lines, then b.
                if (stepCardInfo != null && stepCardInfo.getCode().equals("0000")) {
                    binding.infoText.setText(stepCardInfo.getData().getInfo().replace("<br/>", "\n\n\n"));
                }
            }
        }, new ErrorConsumer(this));
    }
}
