/*
 * Shows a recharge amount, loads the server's list of recharge ways into a RecyclerView and, when
 * the pay button is tapped, acts on the selected way's code and isWap flag. Depending on those
 * values it calls the Alipay or WeChat SDK, opens an in-app activity, or opens a signed web charge
 * page built by openChargeWeb. That URL uses systemTime, which the request started in
 * onActivityCreated fills in later. An OrderIdEvent stores orderId and reports it to the server,
 * and every onResume while orderId is set queries the order status and shows a result dialog. Ways
 * that need real-name authentication instead open showCompleteInfoDialog, which leads through
 * password verification to the identity screens.
 */
package com.sylevo.cp365.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.google.common.base.Optional;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.pay.alipay.PayResult;
import com.sylevo.pay.data.WeixinPayInfo;
import com.sylevo.pay.data.ZhifubaoPayInfo;
import com.sylevo.pay.util.AmountChecker;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ConfirmIdentityActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibo.activity.PaymentByDiyicaiCardActivity;
import com.sylevo.caibo.activity.PaymentByMoblieCardActivity;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.activity.Recharge_UnionPayActivity;
import com.sylevo.caibo.activity.Recharge_UnionPay_NewActivity;
import com.sylevo.caibo.activity.Recharge_Wow;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.event.OrderIdEvent;
import com.sylevo.cp365.event.PaySuccessEvent;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.OrderStatusData;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.network.CaiboService;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.network.RawResponse;
import com.sylevo.cp365.util.AppUtils;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.util.UrlCodec;
import com.sylevo.cp365.ui.activity.RechargeDetailsActivity;
import com.windo.common.util.StringUtil;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All input comes through the argument Bundle that the newInstance factories set. onCreate reads
 * it back with getArguments(), so an instance created without a factory has no Bundle and fails in
 * onCreate.
 */
public class ChargeTypeItemDialog extends DialogFragment {

    /**
     * This factory leaves out iscashtype, so getBoolean returns false. The dialog then shows the
     * crystal count and the declaration text, and vipType and postId stay null.
     */
    public static ChargeTypeItemDialog newInstance(String crystalNum, String payMoney) {
        Bundle args = new Bundle();
        args.putString("crystalnum", crystalNum);
        args.putString("paymoney", payMoney);
        ChargeTypeItemDialog fragment = new ChargeTypeItemDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate reads vipType and postId only when isCashType is true. Both are later sent with
     * informOrderId, and a non-empty postId makes the success dialog show two buttons instead of
     * closing at once.
     */
    public static ChargeTypeItemDialog newInstance(String crystalNum, String payMoney, boolean isCashType, String vipType, String postId) {
        Bundle args = new Bundle();
        args.putString("crystalnum", crystalNum);
        args.putString("paymoney", payMoney);
        args.putBoolean("iscashtype", isCashType);
        args.putString("viptype", vipType);
        args.putString("postid", postId);
        ChargeTypeItemDialog fragment = new ChargeTypeItemDialog();
        fragment.setArguments(args);
        return fragment;
    }


    String crystalNum;
    @BindView(R.id.crystal_count)
    TextView crystalCount;
    @BindView(R.id.rmb_count)
    TextView rmbCount;
    @BindView(R.id.charge_type)
    RecyclerView mChargeType;
    @BindView(R.id.closedilog)
    ImageView mClosedilog;
    /**
     * Kept as the original string. It is shown in both price labels, passed unchanged to every
     * order request and to the web page as amount, and compared to "0" as text. For example,
     * "0.00" is not treated as zero by the pay button check.
     */
    String payMoney;
    CaiboService caiboService;

    private boolean isCashType;
    private String vipType, postId;

    @BindView(R.id.buycrystal_tv_money)
    TextView tv_money;
    Unbinder unbinder;
    /**
     * Written from an io thread once the system time response arrives. Until then it is null, and
     * openChargeWeb encodes whatever value it holds at that moment as the flag parameter.
     */
    public String systemTime;
    /**
     * Created in onCreateDialog. loadRechargeWays is first called from onActivityCreated, which
     * runs after onCreateDialog, so the adapter exists when the first response calls
     * notifyDataSetChanged.
     */
    private RechargeWayAdapter adapter;
    /**
     * Set only by onEvent. It is never cleared, so every later onResume queries the order status
     * again.
     */
    private String orderId;
    /**
     * Becomes true when the user taps the payment-done button in the result dialog, and nothing
     * here sets it back. Any later unsuccessful status then shows the busy message instead of
     * asking again.
     */
    private boolean serverBusy;
    /**
     * The way the pay button acts on. loadRechargeWays sets it to the first entry after each
     * successful load, and each row click replaces it. It is null only until the first non-empty
     * list arrives.
     */
    private RechargeControl.RechargeWayEntity selectedWay = null;
    /**
     * The same list instance is passed to the adapter. Updates clear and refill it in place, and
     * the variable is never reassigned, so follow each update with notifyDataSetChanged.
     */
    private List<RechargeControl.RechargeWayEntity> wayList = new ArrayList<>();
    /**
     * Only order status queries are added here, and onDestroyView disposes them. The other
     * subscriptions in this class are not kept.
     */
    private LinkedList<Disposable> disposables = new LinkedList<>();


    @BindView(R.id.explain_text)
    TextView tvDeclartion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        caiboService = CaiboApp.getInstance().getDataRepository();

        crystalNum = getArguments().getString("crystalnum");
        payMoney = getArguments().getString("paymoney");
        isCashType = getArguments().getBoolean("iscashtype");
        if (isCashType) {
            vipType = getArguments().getString("viptype");
            postId = getArguments().getString("postid");
        }

        // Built with the configured app id. payByWechat later replaces it with an instance built
        // from the app id in each order response.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), Constants.APP_ID);

    }

    @Override
    @android.support.annotation.NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_charge_type, null);
        unbinder = ButterKnife.bind(this, inflate);
        builder.setView(inflate);

        // Shows the amount exactly as passed in, wrapped in the yuan sign and unit.
        rmbCount.setText("¥" + payMoney + "元");
        crystalCount.setText(crystalNum + AppUtils.getCurrencyUnit());
        // In cash mode the crystal count is removed from the layout with GONE, while the
        // declaration keeps its space with INVISIBLE. This keeps the dialog's height steadier.
        crystalCount.setVisibility(isCashType ? View.GONE : View.VISIBLE);
        tvDeclartion.setVisibility(isCashType ? View.INVISIBLE : View.VISIBLE);

        // A click clears the selected flag on every entry and then sets it on the clicked one, so
        // afterwards only that row is marked. notifyDataSetChanged then redraws every row, not
        // just the two that changed.
        adapter = new RechargeWayAdapter(getActivity(), wayList, new OnItemClickListener() {
            @Override
            public void onclick(View view, int pos) {

                selectedWay = wayList.get(pos);
                for (RechargeControl.RechargeWayEntity entity : wayList) {
                    entity.setSelected(false);
                }

                selectedWay.setSelected(true);
                adapter.notifyDataSetChanged();
            }

        });

        mChargeType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mChargeType.setAdapter(adapter);

        mClosedilog.setOnClickListener(v -> dismiss());

        // If nothing is selected, the user is asked to pick a type. Code "6" always goes on to
        // payment. Any other code does nothing, with no message, when payMoney is exactly "0". For
        // example, payMoney "0" with code "14" ignores the tap, while the same amount with code
        // "6" continues.
        tv_money.setOnClickListener(v -> {
            if (selectedWay != null) {
                //类型6在金额为0时也可支付
                if (String.valueOf(6).equals(selectedWay.code)) {
                    payByChargeType();
                } else {
                    if (!"0".equals(payMoney)) {
                        payByChargeType();
                    }
                }
            } else {
                showToast("请选择充值类型");
            }
        });

        tv_money.setText("立即支付 " + payMoney + "元");
        return builder.create();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both subscribeOn and observeOn use the io scheduler, so the consumer sets systemTime on
        // a background thread. Errors are ignored, and systemTime then stays null for any later
        // web charge URL.
        caiboService.getSystemTime().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<RawResponse>() {
            @Override
            public void accept(@NonNull RawResponse httpResponse) throws Exception {
                SystemTimeData systemTimeData = SystemTimeData.parse(httpResponse.code, httpResponse.data);
                systemTime = systemTimeData.systemTime;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });

        // Loaded here rather than in onCreate so the adapter already exists when the response
        // arrives.
        loadRechargeWays();

    }

    /**
     * Runs only if AmountChecker accepts payMoney. The server's prepay fields are copied
     * one-to-one into a PayReq, and sendReq hands it to the WeChat app. This method does nothing
     * with the payment result.
     */
    private void payByWechat() {
        if (AmountChecker.check(getActivity(), payMoney)) {
            caiboService.getWeixinPayOrder(payMoney, CaiboApp.getInstance().getAccount().userName, "1", "", "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RawResponse>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull RawResponse httpResponse) throws Exception {

                            WeixinPayInfo data = WeixinPayInfo.parse(httpResponse.code, httpResponse.data);
                            PayReq req = new PayReq();
                            req.appId = data.appId;
                            req.partnerId = data.partnerId;
                            req.prepayId = data.prepayId;
                            req.nonceStr = data.nonceStr;
                            req.timeStamp = data.timeStamp;
                            req.packageValue = data.packageValue;
                            req.sign = data.sign;
                            // The IWXAPI is recreated with the app id that came back in the order,
                            // so the request goes out under the id that matches this prepay order.
                            wxApi = WXAPIFactory.createWXAPI(getActivity(), req.appId);
                            wxApi.sendReq(req);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        }
                    });
            // Logged as soon as the request starts, so the event counts attempts whether or not
            // the order call succeeds.
            MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    private IWXAPI wxApi;

    /**
     * Asks the server for a signed Alipay order string and passes it to startAlipay. Errors are
     * ignored. The analytics event logs the amount once the amount check passes, without waiting
     * for the order response.
     */
    @SuppressLint("CheckResult")
    private void payByZhifubao() {
        if (AmountChecker.check(getActivity(), payMoney)) {
            caiboService.getZhifubaoPayOrder(CaiboApp.getInstance().getAccount().userName, payMoney, "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RawResponse>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull RawResponse httpResponse) throws Exception {
                            ZhifubaoPayInfo zhifubaoPayInfo = ZhifubaoPayInfo.parse(httpResponse.code, httpResponse.data);
                            startAlipay(zhifubaoPayInfo.orderString);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        }
                    });
            MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_zhifubao_money", payMoney);
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow finishes, so it runs on a new plain thread. The
     * result string goes back to the main thread as a Message with what = 1 for the handler.
     */
    private void startAlipay(final String payInfo) {
        new Thread() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                //调用支付接口
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Created at field initialisation without a Looper argument, so it belongs to the thread that
     * builds the fragment, which is normally the main thread. That is where startAlipay's result
     * gets shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Parsed before the switch, so every message is read as an Alipay result string
            // whatever its what value is.
            PayResult payResult = new PayResult((String) msg.obj);

            switch (msg.what) {
                case 1:
                    String resultStr = "";
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (!StringUtil.isEmpty(resultStatus)) {

                        if (resultStatus.equals("9000")) {
                            resultStr = "订单支付成功";
                        } else if (resultStatus.equals("8000")) {
                            resultStr = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            resultStr = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            resultStr = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            resultStr = "网络连接出错";
                        }

                        showToast(resultStr);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds the signing string from five pairs in this order: username, flag, sid, jsessionid,
     * signKey. It digests that string, lowercases the digest and URL-encodes it as sign. It then
     * rebuilds the query with sign in place of signKey and adds chargeMode, amount and vip. It
     * opens the payment web activity and returns the URL, or returns null if any step throws.
     * Every caller ignores the return value.
     */
    private String openChargeWeb(String chargeMode) {
        StringBuilder stringBuilder = new StringBuilder();
        String username = CaiboApp.getInstance().getAccount().userName;
        String url;
        try {
            UrlCodec codec = new UrlCodec();
            // username and flag are encoded once and reused in both strings, so the signed values
            // and the sent values are the same bytes.
            username = codec.encode(username);
            String flag = codec.encode(systemTime);
            stringBuilder.append("username").append("=").append(username);
            stringBuilder.append("&").append("flag").append("=").append(flag);
            stringBuilder.append("&").append("sid").append("=").append(CaiboApp.getInstance().getChannelId());
            stringBuilder.append("&").append("jsessionid").append("=").append(codec.encode(CaiboApp.getSessionId()));
            stringBuilder.append("&").append("signKey").append("=").append("YOUR_SIGN_KEY");
            // The sign covers exactly the five pairs above in that order. Reordering them or
            // changing their encoding changes the sign. signKey appears only inside the digest
            // input, never in the final URL.
            String sign = codec.encode(AppUtils.computeDigest(stringBuilder.toString()).toLowerCase());
            stringBuilder = new StringBuilder();
            stringBuilder.append("https://m.lottery.example/wap/charge/phone/index2.jsp?");
            stringBuilder.append("username").append("=").append(username);
            stringBuilder.append("&").append("flag").append("=").append(flag);
            stringBuilder.append("&").append("sid").append("=").append(CaiboApp.getInstance().getChannelId());
            stringBuilder.append("&").append("jsessionid").append("=").append(codec.encode(CaiboApp.getSessionId()));
            stringBuilder.append("&").append("sign").append("=").append(sign);
            // For example, chargeMode "19", payMoney "50" and isCashType false make the URL end in
            // "&chargeMode=19&amount=50&vip=".
            stringBuilder.append("&").append("chargeMode").append("=").append(chargeMode);
            stringBuilder.append("&").append("amount").append("=").append(payMoney);
            stringBuilder.append("&").append("vip").append("=").append(isCashType ? "tiYuVip" : "");

            LogUtil.logDebug("CHONGZHIurl", stringBuilder.toString());
            startActivity(CustomWebActivity.getPaymentIntent(getContext(), stringBuilder.toString(), true));
            url = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }

        return url;
    }

    /**
     * The way's code is parsed with Integer.parseInt, so a non-numeric code throws before any
     * branch runs. Most cases send isWap "0" to the native flow and any other value to the web
     * page. Case 2 instead tests for "1", so there any value other than "1" goes native.
     */
    private void payByChargeType() {
        String isWap = selectedWay.isWap;
        int type = Integer.parseInt(selectedWay.code);

        // Read once per tap. Only codes 2, 4 and 7 check it, and when it is false those codes open
        // showCompleteInfoDialog instead of paying.
        boolean authentication = CaiboApp.getInstance().getAccount().isAuthentication();

        switch (type) {
            case 1:
                if (isWap.equals("0")) {
                    payByZhifubao();
                } else {
                    openChargeWeb(String.valueOf(type));
                }

                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;
            case 2:
                if (authentication) {
                    if (isWap.equals("1")) {
                        openChargeWeb(String.valueOf(type));
                    } else {
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), Recharge_UnionPay_NewActivity.class);
                        intent1.putExtra("tag_yinliann", "0");
                        // Every startActivityForResult here uses request code 2, and
                        // onActivityResult only calls super.
                        startActivityForResult(intent1, 2);
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {

                    showCompleteInfoDialog();
                }
                break;
            case 3:
                if (isWap.equals("0")) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), Recharge_UnionPay_NewActivity.class);
                    intent1.putExtra("tag_yinliann", "1");
                    startActivityForResult(intent1, 2);
                } else {
                    openChargeWeb(String.valueOf(type));
                }

                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 4:
                if (authentication) {
                    if (isWap.equals("0")) {
                        startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 4), 2);
                    } else {
                        openChargeWeb(String.valueOf(type));
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");

                } else {

                    showCompleteInfoDialog();
                }
                break;
            case 5:
                if (isWap.equals("0")) {
                    startActivity(Recharge_UnionPayActivity.newIntent(getActivity()));

                } else {
                    openChargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            // Case 6 is the one the pay button lets through with a zero amount. It still goes to
            // the card activity or the web page according to isWap.
            case 6:
                if (isWap.equals("0")) {
                    startActivityForResult(PaymentByMoblieCardActivity.newIntent(getActivity(), 1), 2);
                } else {
                    openChargeWeb(String.valueOf(type));
                }

                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7:
                if (authentication) {
                    if (isWap.equals("0")) {

                        startActivityForResult(PaymentByDiyicaiCardActivity.newIntent(getActivity()), 2);

                    } else {
                        openChargeWeb(String.valueOf(type));

                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");

                } else {

                    showCompleteInfoDialog();
                }
                break;
            case 8:
                if (isWap.equals("0")) {
                    startActivity(CustomWebActivity.getRemitIntent(getActivity()));
                } else {
                    openChargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 10:
                if (isWap.equals("0")) {
                    startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 10), 2);
                } else {
                    openChargeWeb(String.valueOf(type));
                }

                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11:
                if (isWap.equals("0")) {
                    Intent intent = new Intent();
                    Uri uri = Uri.parse("http://store.example/shop/view_shop.htm");
                    intent.setData(uri);
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                } else {
                    openChargeWeb(String.valueOf(type));

                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");

                break;
            case 12:
                if (isWap.equals("0")) {
                    startActivity(new Intent(getActivity(), Recharge_Wow.class));

                } else {
                    openChargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 14:
                if (isWap.equals("0")) {
                    payByWechat();
                } else {
                    openChargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;

            // Codes 19 to 22 and 26 always use the web page, whatever isWap says.
            case 19:
                openChargeWeb("19");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20:
                openChargeWeb("20");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21:
                openChargeWeb("21");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22:
                openChargeWeb("22");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            case 26:
                openChargeWeb("26");
                break;
            // Code 27 always opens the native details screen and logs no analytics event.
            case 27:
                startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 27), 2);
                break;
            // Any unlisted code, including 9 and 13, opens the web page with the numeric code as
            // chargeMode.
            default:
                openChargeWeb(String.valueOf(type));
                break;

        }
    }

    /**
     * Asks for the status of the stored orderId and shows the result dialog on the main thread.
     * Errors are ignored with no message. The Disposable is kept so onDestroyView can cancel a
     * pending query.
     */
    private void queryOrderStatus() {
        Disposable subscribe = caiboService.getOrderStatus(CaiboApp.getInstance().getAccount().userName, orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(orderStatusData -> {
            AlertDialog alertDialog = buildResultDialog(orderStatusData);
            alertDialog.show();
        }, throwable -> {

        });

        disposables.add(subscribe);

    }

    /**
     * The dialog can be closed with back but not by touching outside it. Its buttons decide
     * between finishing, retrying and contacting service, based on the status and on serverBusy.
     */
    private AlertDialog buildResultDialog(OrderStatusData orderStatusData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.NoBgDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_office_group_msg, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);

        TextView tvhint = (TextView) view.findViewById(R.id.hint_msg_tv);
        TextView tvleft = (TextView) view.findViewById(R.id.cancel_tv);
        TextView tvright = (TextView) view.findViewById(R.id.sure_tv);

        // Success requires both code "0000" and status "1". Any other combination falls into the
        // else branch, including a successful call with a pending status.
        if (("0000").equals(orderStatusData.getCode()) && ("1").equals(orderStatusData.getStatus())) {
            tvhint.setText("恭喜您成为订阅会员");
            // With a post id, both buttons close this dialog and the host activity, and only the
            // left one also starts the home screen. Without a post id, this fragment and the
            // activity are closed straight away and a toast confirms the membership.
            if (!TextUtils.isEmpty(postId)) {
                tvleft.setText("返回首页");
                tvright.setText("阅读全文");

                tvleft.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    dismiss();
                    getActivity().finish();
                    Intent intent = LoginIntents.getHomeIntent(getContext());
                    startActivity(intent);
                });
                tvright.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    dismiss();
                    getActivity().finish();
                });
            } else {
                alertDialog.dismiss();
                dismiss();
                getActivity().finish();
                ToastUtil.show(getContext(), "恭喜您成为订阅会员");

            }

        } else {
            // Reached after the user has already claimed the payment was done once. Its left
            // button opens the service web page after closing this fragment.
            if (serverBusy) {
                tvhint.setText("服务器繁忙，请稍后查询");
                tvleft.setText("联系客服");
                tvright.setText("知道了");
                tvleft.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    dismiss();
                    startActivity(CustomWebActivity.getVipServiceIntent(getContext()));
                });
                tvright.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    dismiss();
                });
            } else {
                // First unsuccessful check. Continuing reloads the recharge ways, which resets the
                // selection to the first entry. Confirming sets serverBusy and queries again, so a
                // second unsuccessful answer shows the busy branch.
                tvhint.setText("是否完成支付？");
                tvleft.setText("继续支付");
                tvright.setText("完成支付");
                tvleft.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    loadRechargeWays();

                });
                tvright.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    serverBusy = true;
                    queryOrderStatus();
                });
            }
        }

        return alertDialog;
    }

    /**
     * Fetches the ways for the current user, with "tiYuVip" only in cash mode. A null parse result
     * or a stateKey of "-" leaves the current list untouched. Otherwise the list is replaced and
     * its first entry is preselected, so the pay button works without a click. Errors go to
     * ErrorConsumer's default handling.
     */
    @SuppressLint("CheckResult")
    private void loadRechargeWays() {
        caiboService.getRechargeWays(CaiboApp.getInstance().getAccount().userName, "", isCashType ? "tiYuVip" : "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<RawResponse>() {
                    @Override
                    public void accept(RawResponse httpResponse) {
                        RechargeControl rechargeControl = RechargeControl.parse(httpResponse.code, httpResponse.data);
                        if (rechargeControl != null && !rechargeControl.getStateKey().trim().equals("-")) {
                            //状态正常
                            ChargeTypeItemDialog.this.wayList.clear();
                            ChargeTypeItemDialog.this.wayList.addAll(rechargeControl.getList());
                            if (!wayList.isEmpty()) {
                                selectedWay = wayList.get(0);
                                selectedWay.setSelected(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    /**
     * Undoes the setup done for the view's lifetime. It unregisters from EventBus, since onResume
     * registered the fragment. It releases the ButterKnife bindings and disposes the tracked
     * status queries.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }

    }

    /**
     * Registration is checked first because onResume runs many times, for example after coming
     * back from a payment app or web page. A stored orderId means a payment was started, so
     * returning here checks its status.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (!TextUtils.isEmpty(orderId)) {
            queryOrderStatus();
        }

    }

    /**
     * Has no thread mode, so EventBus's default delivers it on the posting thread. Stores the
     * order id, which later onResume calls use. Reports the order to the server together with
     * vipType, postId, payMoney and the fixed "2". A "0000" reply posts PaySuccessEvent, and any
     * other reply shows the server's message.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void onEvent(OrderIdEvent orderIdEvent) {
        orderId = orderIdEvent.getOrderId();
        String userName = CaiboApp.getInstance().getAccount().userName;

        caiboService.informOrderId(userName, vipType, postId, payMoney, "2", orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(informOrderIdResultBean -> {
            if (("0000").equals(informOrderIdResultBean.getCode())) {
                EventBus.getDefault().post(new PaySuccessEvent());
                //支付成功通知

            } else {
                showToast(informOrderIdResultBean.getMessage());
                //支付失败通知
            }
        }, new ErrorConsumer(getActivity()));

    }


    /**
     * Stores payType for handleAuthentication. Any loginType other than "0", including the empty
     * default, verifies at once with an empty password and "1". Otherwise the user is asked for a
     * password. An empty entry is ignored silently, and cancelling the prompt disposes the pending
     * verification.
     */
    public void payWithType(byte payType, boolean isAmount) {
        this.payType = payType;
        String loginType = getLoginType();
        //logintype 不为 "0" 时无需输入密码
        if (!loginType.equals("0")) {
            verifyPassword("", "1", isAmount);

        } else {// 需输入密码
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_inputpasswd, null);
            final EditText et = (EditText) view.findViewById(R.id.inputdialog_et_passwd);
            builder.setView(view);
            builder.setNegativeButton(getString(R.string.common_cancle), null);
            builder.setTitle(R.string.common_tips);
            builder.setPositiveButton(getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String strPasseword = et.getText().toString();
                    if (!TextUtils.isEmpty(strPasseword)) {
                        verifyPassword(strPasseword, "0", isAmount);
                    }
                }
            });
            builder.setCancelable(true);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            });
            builder.show();
        }
    }

    private Disposable disposable;

    /**
     * Each call replaces the disposable field, so the cancel listener can only dispose the most
     * recent request. Reply code 0 continues to handleAuthentication, 1 means a wrong password,
     * and any other code or an error shows a failure toast.
     */
    private void verifyPassword(String pass, String isWX, boolean isAmount) {
        disposable = caiboService.getAuthentication(pass, isWX).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Consumer<GetAuthenticationData>() {
                    @Override
                    public void accept(@NonNull GetAuthenticationData getAuthenticationData) {
                        if (getAuthenticationData.code == 0) {
                            handleAuthentication(getAuthenticationData);

                        } else if (getAuthenticationData.code == 1) {
                            showToast("您输入的密码不正确");
                        } else {
                            showToast("提交失败");
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        showToast("提交失败");
                    }
                }

        );
    }

    boolean enabled = true;

    /**
     * -1 until set. showCompleteInfoDialog sets it to 51, and handleAuthentication passes it on to
     * MyIdentityInfoActivity.
     */
    public byte payType = -1;

    /**
     * Despite the "has" prefix, all three flags are true when something is missing.
     * hasAuthenticated is true for an account that is not authenticated, hasphone for an unbound
     * mobile, and hasTruename for missing real-name data.
     */
    protected void handleAuthentication(GetAuthenticationData authData) {
        Hashtable<String, String> map = buildAuthMap(authData);
        boolean hasBindMobile = CaiboApp.getInstance().getAccount().isBindMobile();
        boolean hasAuthenticated = !CaiboApp.getInstance().getAccount().isAuthentication();
        boolean hasphone = !hasBindMobile;
        boolean hasTruename = false;
        boolean loginType = getLoginType().equals("0");
        // With login type "0", missing real-name data is judged from the account's flag. Otherwise
        // it is judged from the reply: an empty true name or an empty ID card counts as missing.
        if (loginType) {
            hasTruename = hasAuthenticated;
        } else {
            if (StringUtil.isEmpty(authData.true_name) || StringUtil.isEmpty(authData.user_id_card)) {
                hasTruename = true;
            }
        }

        // If only the mobile is missing, the bind-mobile screen opens. If only real-name data is
        // missing, the real-name screen opens. If both are missing, the complete-info screen opens
        // with a null map. If nothing is missing, the confirmation screen opens.
        if (hasTruename || hasphone) {

            Intent intent = new Intent();
            if (!hasTruename) {
                intent = MyIdentityInfoActivity.newIntent(getActivity(), MyIdentityInfoActivity.TYPE_BIND_MOBILE, map, payType);
            } else if (!hasphone) {
                intent = MyIdentityInfoActivity.newIntent(getActivity(), MyIdentityInfoActivity.TYPE_REAL_NAME, map, payType);
            } else {
                intent = MyIdentityInfoActivity.newIntent(getActivity(), MyIdentityInfoActivity.TYPE_COMPLETE_INFO, null, payType);
            }

            startActivity(intent);
        } else {

            startActivity(buildConfirmIdentityIntent(map));
        }
    }

    /**
     * A null map gives four empty strings. A map from buildAuthMap holds every key it reads, with
     * "" for absent values, so each get returns a string.
     */
    protected Intent buildConfirmIdentityIntent(Hashtable map) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ConfirmIdentityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", map == null ? "" : map.get("nick_name").toString());
        bundle.putString("truename", map == null ? "" : map.get("true_name").toString());
        bundle.putString("idcard", map == null ? "" : map.get("user_id_card").toString());
        bundle.putString("phonenum", map == null ? "" : map.get("mobile").toString());
        intent.putExtras(bundle);

        return intent;
    }


    /**
     * Returns "" when the preference is absent. payWithType treats that like any value other than
     * "0" and skips the password prompt.
     */
    public String getLoginType() {
        return PreferenceUtil.getString(getActivity(), "logintype", "");
    }

    /**
     * A null auth gives an empty map. Each nullable field is replaced with "" through Optional
     * because Hashtable does not accept null values. The code is stored as its decimal text.
     */
    public Hashtable<String, String> buildAuthMap(GetAuthenticationData auth) {
        Hashtable<String, String> map = new Hashtable<String, String>();
        if (auth != null) {
            map.put("code", String.valueOf(auth.code));
            map.put("true_name", Optional.fromNullable(auth.true_name).or(""));
            map.put("user_id_card", Optional.fromNullable(auth.user_id_card).or(""));
            map.put("mobile", Optional.fromNullable(auth.mobile).or(""));
            map.put("nick_name", Optional.fromNullable(auth.nick_name).or(""));
            map.put("bankNo", Optional.fromNullable(auth.bankNo).or(""));
            map.put("bankName", Optional.fromNullable(auth.bankName).or(""));
            map.put("bankBindStatus", Optional.fromNullable(auth.bankBindStatus).or(""));
            map.put("bank_address", Optional.fromNullable(auth.bank_address).or(""));

        }
        return map;
    }

    /**
     * Confirming sets payType to 51 and starts payWithType with isAmount false, which leads
     * through password verification to the identity screens. Cancelling only closes the prompt.
     */
    public void showCompleteInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("为了更好的保护您的账户信息，请先完善您的个人信息");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                payType = 51;
                payWithType(payType,false);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


}
