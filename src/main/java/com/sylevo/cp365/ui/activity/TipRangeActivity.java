/*
 * Lets the user choose one of three tip ranges, or none, and saves the choice to the server. All
 * state is in the string selectedCode: "1", "2" and "3" match the first, second and third check
 * boxes, and "0" means none is checked. onCreate sets it from the launch Intent and syncs the
 * boxes, and each row click updates the code and the boxes together. The confirm button either
 * saves the code through submit or just closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityTipRangeBinder;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.network.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TipRangeActivity extends BaseActivity {

    ActivityTipRangeBinder binding;

    /**
     * Stays "0" when the activity is started without extras.
     */
    private String selectedCode = "0";

    public static Intent newIntent(Context context, String code) {
        Intent intent = new Intent(context, TipRangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        intent.putExtras(bundle);
        return intent;
    }


    private void submit() {
        apiClient.setTipRange(getUserName(), selectedCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseStatus>() {
            @Override
            public void accept(BaseStatus result) {
                // The screen closes only on a non-null reply with code "0000"; any other reply
                // keeps it open.
                if (result != null && result.getCode().equals("0000")) {
                    finish();
                }
            }
        }, new ErrorConsumer());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tip_range);
        binding.backButton.setOnClickListener(v -> finish());
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If extras exist but carry no "code", the default "2" preselects the second range.
            selectedCode = getIntent().getExtras().getString("code", "2");
        }
        if (selectedCode.equals("1")) {
            selectedCode = "1";
            binding.firstRangeCheck.setChecked(true);
            binding.secondRangeCheck.setChecked(false);
            binding.thirdRangeCheck.setChecked(false);
        } else if (selectedCode.equals("2")) {
            selectedCode = "2";
            binding.secondRangeCheck.setChecked(true);
            binding.firstRangeCheck.setChecked(false);
            binding.thirdRangeCheck.setChecked(false);
        } else if (selectedCode.equals("3")) {
            selectedCode = "3";
            binding.thirdRangeCheck.setChecked(true);
            binding.secondRangeCheck.setChecked(false);
            binding.firstRangeCheck.setChecked(false);
        } else {
            // Any other value, such as "5", is reset to "0" and every box is cleared.
            selectedCode = "0";
            binding.secondRangeCheck.setChecked(false);
            binding.firstRangeCheck.setChecked(false);
            binding.thirdRangeCheck.setChecked(false);
        }

        binding.confirmButton.setOnClickListener(v -> {
            // With nothing selected, the screen closes without a server call.
            if (!selectedCode.equals("0")) {
                submit();
            } else {
                finish();
            }
        });

        // Each row toggles. Tapping a checked row clears it and sets "0"; tapping an unchecked row
        // selects it and clears the other two, so at most one box is ever checked. The first and
        // second rows below follow the same rule.
        binding.thirdRangeLayout.setOnClickListener(v -> {
            if (binding.thirdRangeCheck.isChecked()) {
                selectedCode = "0";
                binding.thirdRangeCheck.setChecked(false);
            } else {
                selectedCode = "3";
                binding.thirdRangeCheck.setChecked(true);
                binding.secondRangeCheck.setChecked(false);
                binding.firstRangeCheck.setChecked(false);
            }
        });

        binding.firstRangeLayout.setOnClickListener(v -> {
            if (binding.firstRangeCheck.isChecked()) {
                selectedCode = "0";
                binding.firstRangeCheck.setChecked(false);
            } else {
                selectedCode = "1";
                binding.firstRangeCheck.setChecked(true);
                binding.thirdRangeCheck.setChecked(false);
                binding.secondRangeCheck.setChecked(false);
            }
        });
        binding.secondRangeLayout.setOnClickListener(v -> {
            if (binding.secondRangeCheck.isChecked()) {
                selectedCode = "0";
                binding.secondRangeCheck.setChecked(false);
            } else {
                selectedCode = "2";
                binding.secondRangeCheck.setChecked(true);
                binding.thirdRangeCheck.setChecked(false);
                binding.firstRangeCheck.setChecked(false);
            }
        });
    }

}
