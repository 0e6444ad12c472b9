/*
 * Shows one gold-bean reward entry handed over by the launching screen. onCreate sets up the
 * data-bound layout, reads the entry from the intent extras and calls bindDetail. If the entry has
 * an order id, bindDetail fetches the full detail from the server; otherwise it builds the detail
 * from the entry itself. Both paths store the detail, bind it and set the amount text, drawing any
 * trailing unit smaller than the number.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityRewarddetailsBinder;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.caibodata.RewardDetail;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.corelib.util.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RewardDetailsActivity extends BaseActivity {

    /**
     * Created in onCreate by the data-binding call; every later binding step needs it to be set
     * first.
     */
    ActivityRewarddetailsBinder binding;

    /**
     * Read from the "goldflow" intent extra; it decides which path bindDetail takes.
     */
    GoldFlow.IntegralListBean goldFlow;

    RewardDetail detail;

    private void bindDetail() {

        // An order id is the only key the server call can use; without one, the entry's own fields
        // are shown at once.
        if (goldFlow != null && !TextUtils.isEmpty(goldFlow.getOrder_id())) {
            loadDetailFromServer();
        } else {
            // The sixth field comes from opt_type3_info here, while the server path uses
            // opt_type2_info.
            detail = new RewardDetail("", "", "", goldFlow.getGoal_amount(), goldFlow.getCreate_time(),
                    goldFlow.getOpt_type3_info(), goldFlow.getRemark());
            binding.setDetail(detail);

            String goalAmount = goldFlow.getGoal_amount();

            // When the amount ends with the unit, show the number large and the unit small
            if (goalAmount != null && goalAmount.length() > "金豆".length()
                    && "金豆".equals(goalAmount.substring(goalAmount
                    .length() - "金豆".length(), goalAmount
                    .length()))) {
                // For "120金豆" the length is 5, the last two characters match, and s becomes "120",
                // drawn at 30sp with the unit at 14sp; a value of only "金豆" fails the length test
                // and is shown as is.
                String s = goalAmount.substring(0, goalAmount.length() - "金豆".length());

                binding.goalAmount.setText(textHelper.render(textHelper.styled("#121212",
                        DisplayUtil.spToPx(30), s) + textHelper.styled("#121212",
                        DisplayUtil.spToPx(14), "  金豆")));
            } else {
                binding.goalAmount.setText(goalAmount);
            }
        }
    }

    private void readGoldFlowExtra() {
        goldFlow = (GoldFlow.IntegralListBean) getIntent().getExtras().getSerializable("goldflow");
    }

    private void loadDetailFromServer() {
        apiClient.getRewardDetail(goldFlow.getOrder_id(), getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<RewardDetail>() {
                    @Override
                    public void accept(RewardDetail detail) {
                        // A null response or any code other than "0000" leaves the screen
                        // unchanged; errors go to ErrorConsumer instead.
                        if (detail == null
                                || !"0000".equals(detail.getCode())) {
                            return;
                        }

                        RewardDetailsActivity.this.detail = new RewardDetail(detail.getCode(), detail.getMessage(),
                                detail.getOrder_id(), detail.getGoal_amount(), detail.getCreate_time(),
                                detail.getOpt_type2_info(), detail.getRemark());
                        binding.setDetail(RewardDetailsActivity.this.detail);

                        String goalAmount = detail.getGoal_amount();

                        if (goalAmount != null && goalAmount.length() > "金豆".length()
                                && "金豆".equals(goalAmount.substring(goalAmount
                                .length() - "金豆".length(), goalAmount
                                .length()))) {
                            String s = goalAmount.substring(0, goalAmount.length() - "金豆".length());

                            binding.goalAmount.setText(textHelper.render(textHelper.styled("#121212",
                                    DisplayUtil.spToPx(30), s) + textHelper.styled("#121212",
                                    DisplayUtil.spToPx(14), "  金豆")));
                        } else {
                            binding.goalAmount.setText(goalAmount);
                        }

                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityRewarddetailsBinder) DataBindingUtil.setContentView(this, R.layout.activity_rewarddetails);

        setTitle("金豆详情");

        ((TextView) findViewById(R.id.treasuretitle)).getPaint().setFakeBoldText(false);
        binding.goalAmount.getPaint().setFakeBoldText(true);

        // Has to run before bindDetail, which reads goldFlow.
        readGoldFlowExtra();

        bindDetail();
    }
}
