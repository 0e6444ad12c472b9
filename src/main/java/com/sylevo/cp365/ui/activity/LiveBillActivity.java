/*
 * Fetches the current user's live bill summary once on creation. It shows the received gift count,
 * gift gold sum and bet amount in three text views, or the server message when the request does
 * not succeed.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveBillData;
import com.sylevo.cp365.network.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveBillActivity extends BaseActivity {
    @BindView(R.id.tv_gift_gold_num)
    TextView tvGiftGoldNum;
    @BindView(R.id.tv_bet_gold_num)
    TextView tvBetGoldNum;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_bill);
        // Clears the screen title.
        setTitle("");
        loadBillData();
    }

    private void loadBillData() {
        apiClient.getLiveBill(getUserName()).subscribeOn(Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Consumer<LiveBillData>() {
                    @Override
                    public void accept(LiveBillData entity) {
                        // Only code "0000" fills the views. The count is wrapped in a label
                        // reading "received gifts (N items)", while the sum and amount are shown
                        // as returned.
                        if (entity != null && entity.getCode().equals("0000")) {
                            tvGiftNum.setText("收到礼物（" + entity.getData().getCount() + "个）");
                            tvGiftGoldNum.setText(entity.getData().getSum());
                            tvBetGoldNum.setText(entity.getData().getAmount());
                        } else if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                    }
                }, new ErrorConsumer(LiveBillActivity.this) {
                    // Errors are handed to an ErrorConsumer bound to this activity; the override
                    // only delegates.
                    @Override
                    public void accept(Throwable err) {
                        super.accept(err);
                    }
                });
    }
}
