/*
 * On creation, this screen opens ChargeCenterActivity with 0 and finishes itself. Its other
 * members load the coin balance, server time and recharge ways for the current user on each
 * resume. They keep one recharge way selected at a time and switch the pay button between its
 * enabled and disabled styles. payResultHandler turns a payment result message into a toast and
 * posts an event on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityLiveMyRechargeBinding;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.network.RawResponse;
import com.sylevo.cp365.util.AppUtils;
import com.sylevo.pay.alipay.PayResult;
import com.windo.common.EventFactory;
import com.windo.common.util.StringUtil;
import com.valrovo.corelib.customview.OnItemViewClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveMyRechargeActivity extends BaseActivity{

    ActivityLiveMyRechargeBinding binding;
    private RechargeWayAdapter adapter;
    private TextView balanceTv;
    /**
     * Recharge ways backing the adapter; loadRechargeControl refills it.
     */
    private List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList<RechargeControl.RechargeWayEntity>();
    /**
     * Server time taken from the account info, set by loadSystemTime.
     */
    public String systemTime = "";
    private ArrayList<CrystalListData.CrystalListBean> crystalList = new ArrayList<CrystalListData
            .CrystalListBean>();
    /**
     * Amount held as text; updatePayButton treats "0" as no amount chosen.
     */
    private String payAmount = "0";
    /**
     * Way chosen by the user; it is null until a tap and is reset on every loadRechargeControl.
     */
    private RechargeControl.RechargeWayEntity selectedWay = null;

    public static Intent createIntent(Context context) {
        return new Intent(context, LiveMyRechargeActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (-1 == resultCode && requestCode == 2) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the selected flag on every way, then sets it on the tapped one, so only one way is
     * marked. Example: tapping position 2 of four ways leaves only entry 2 selected before the
     * adapter redraws and the button refreshes.
     */
    OnItemViewClickListener wayClickListener = new OnItemViewClickListener() {
        @Override
        public void onclick(View v, int position) {
            selectedWay = rechargeWays.get(position);
            Iterator iterator = rechargeWays.iterator();
            while (iterator.hasNext()) {
                RechargeControl.RechargeWayEntity entity = (RechargeControl.RechargeWayEntity) iterator.next();
                entity.setSelected(false);
            }

            selectedWay.setSelected(true);
            adapter.notifyDataSetChanged();
            updatePayButton();
        }
    };

    /**
     * Resets the selection, and the pay button's disabled look and plain label, before asking for
     * the ways, so a selection from an earlier resume is not kept. A null parse result or a state
     * key of "-" leaves the old list in place. The loading dialog is dismissed in both callbacks.
     */
    private void loadRechargeControl() {
        selectedWay = null;
        binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.bg_btn_sports_wallet_off);
        binding.sportsRechargeCrystalTv.setText("确认支付");
        showLoading("正在联网...请稍等");
        apiClient.getRechargeWays(CaiboApp.getInstance().getAccount().userName, "", "").compose(bindToLifecycle()).observeOn
                (AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<RawResponse>() {
            @Override
            public void accept(RawResponse rawResponse) {
                dismissLoading();
                RechargeControl controlData = RechargeControl.parse(rawResponse.code, rawResponse
                        .data);
                if (controlData == null || controlData.getStateKey().trim().equals("-")) {
                    return;
                }
                rechargeWays.clear();
                rechargeWays.addAll(controlData.getList());
                adapter.notifyDataSetChanged();
            }
        }, new ErrorConsumer(this) {
            @Override
            public void accept(Throwable err) {
                super.accept(err);
                dismissLoading();
            }
        });
    }

    /**
     * Shows the balance only for code "0000". crystal_amount goes through convertAmount, then
     * formatLargeNumber, and is followed by the currency unit after the "余额：" (balance) label.
     */
    private void loadGoldenMoney() {
        apiClient.getGoldenMoney(getUserName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Consumer<GoldenMoney>() {
            @Override
            public void accept(GoldenMoney response) {
                if (response != null && "0000".equals(response.getCode())) {
                    balanceTv.setText("余额：" + AppUtils.formatLargeNumber(AppUtils.convertAmount
                            (response.getData().getCrystal_amount()))+AppUtils.getCurrencyUnit());
                }
            }
        }, new ErrorConsumer(this));
    }



    private void loadSystemTime() {
        apiClient.getAccountSkimInfo(CaiboApp.getInstance().getAccount().userName).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe
                (new Consumer<RawResponse>() {
                    @Override
                    public void accept(RawResponse rawResponse) {
                        // Stores the parsed server time.
                        NewAccountSkimInfo info = NewAccountSkimInfo.parse(rawResponse.code, rawResponse.data);
                        systemTime = info.mSystemTime;
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Does nothing until a way is selected. A way whose code is "6" gets the enabled background
     * with no amount in the label. For other ways, a non-"0" amount enables the button and shows
     * the amount (for example "50" gives "确认支付50元"), while "0" leaves it disabled.
     */
    private void updatePayButton() {
        if (selectedWay != null) {
            if (String.valueOf(6).equals(selectedWay.code)) {
                binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.bg_btn_sports_wallet);
            } else if (!"0".equals(payAmount)) {
                binding.sportsRechargeCrystalTv.setText("确认支付" + this.payAmount + "元");
                binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.bg_btn_sports_wallet);
            } else {
                binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.bg_btn_sports_wallet_off);
            }
        }
    }
    
    /**
     * Only message type 1, marked as Alipay, is handled, and msg.obj must be the raw result string
     * that PayResult parses. An empty status returns without a toast.
     */
    private Handler payResultHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            switch (msg.what) {
                case 1:// 支付宝支付
                    String resultInfo = payResult.getResultStatus();
                    String resultStatus = "";
                    if (StringUtil.isEmpty(resultInfo)) {
                        return;
                    }

                    // Status "9000" counts as success and posts event 153 with "zhifubao". Codes
                    // "8000", "4000", "6001" and "6002" map to processing, failure, user-cancel
                    // and network-error text, and any other status shows an empty toast.
                    if (resultInfo.equals("9000")) {
                        resultStatus = "订单支付成功";
                        postEvent(EventFactory.create(153, "zhifubao"));
                    } else {
                        if (resultInfo.equals("8000")) {
                            resultStatus = "正在处理中";
                        } else if (resultInfo.equals("4000")) {
                            resultStatus = "订单支付失败";
                        } else if (resultInfo.equals("6001")) {
                            resultStatus = "用户中途取消";
                        } else if (resultInfo.equals("6002")) {
                            resultStatus = "网络连接出错";
                        }

                    }
                    showToast(resultStatus);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards straight to ChargeCenterActivity and closes this screen without setting a
        // layout.
        ChargeCenterActivity.start(this, 0);
        finish();
    }

    /**
     * Reloads all three data sources on every resume, so returning to the screen refreshes them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadGoldenMoney();
        loadSystemTime();
        loadRechargeControl();
    }
}
