/*
 * Renders a subscription screen where the user picks one VIP tier from a three-column grid in the
 * list header and a payment channel from the list body, then submits to pay. On startup it fetches
 * the tiers, the server time and the channel list. Selecting a tier writes its price into the
 * amount label. submitRecharge reads that label back, parses the amount and hands off to
 * dispatchRechargeWay, which picks a native SDK payment, an in-app activity or a signed web page
 * from the channel's code and wap flag. Identity checks run through checkIdentity,
 * verifyPayPassword and handleAuthentication, and the fields selectedVip, selectedWay, amount,
 * systemTime and payType carry state between these steps.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.sylevo.caibo.databinding.ItemSubscriptionNewBinder;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caibodata.VipTypeBean;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.network.RawResponse;
import com.sylevo.cp365.util.AppUtils;
import com.sylevo.cp365.util.UrlCodec;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.ui.activity.RechargeDetailsActivity;
import com.windo.common.util.StringUtil;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;
import com.valrovo.expert.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Helpers used here without being declared, such as matchService and showToast, are inherited, and
 * several methods below override hooks of LazyLoadFragment.
 */
public class SubscriptionFragment extends LazyLoadFragment {
    /**
     * Created for each WeChat order from the appId in the server response, so it stays null until
     * the first WeChat payment is started.
     */
    private IWXAPI wxApi;
    /**
     * Holds the authentication request started by verifyPayPassword so the password dialog's
     * cancel listener can dispose it; each new request overwrites the previous reference.
     */
    private Disposable disposable;
    /**
     * Built in onViewCreated over vipList; loadVipTypes notifies it after refilling that list in
     * place.
     */
    private VipTypeAdapter vipAdapter;
    /**
     * Packs nickname, real name, ID card number and mobile into extras for
     * ConfirmIdentityActivity; a null table gives four empty strings. A non-null table must
     * contain all four keys, which buildAuthenticationTable provides whenever it is given non-null
     * data.
     */
    @Override
    protected Intent createConfirmIntent(Hashtable hashtable) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ConfirmIdentityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", hashtable == null ? "" : hashtable.get("nick_name").toString());
        bundle.putString("truename", hashtable == null ? "" : hashtable.get("true_name").toString());
        bundle.putString("idcard", hashtable == null ? "" : hashtable.get("user_id_card").toString());
        bundle.putString("phonenum", hashtable == null ? "" : hashtable.get("mobile").toString());
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Copies authentication fields as strings, turning each null field into an empty string
     * through Guava's Optional so later toString calls never see null; code becomes its decimal
     * text, e.g. 0 becomes "0". Null data yields an empty table.
     */
    @Override
    public Hashtable<String, String> buildAuthenticationTable(GetAuthenticationData data) {
        Hashtable hashtable = new Hashtable();
        if (data != null) {
            hashtable.put("code", String.valueOf(data.code));
            hashtable.put("true_name", Optional.fromNullable(data.true_name).or(""));
            hashtable.put("user_id_card", Optional.fromNullable(data.user_id_card).or(""));
            hashtable.put("mobile", Optional.fromNullable(data.mobile).or(""));
            hashtable.put("nick_name", Optional.fromNullable(data.nick_name).or(""));
            hashtable.put("bankNo", Optional.fromNullable(data.bankNo).or(""));
            hashtable.put("bankName", Optional.fromNullable(data.bankName).or(""));
            hashtable.put("bankBindStatus", Optional.fromNullable(data.bankBindStatus).or(""));
            hashtable.put("bank_address", Optional.fromNullable(data.bank_address).or(""));
        }
        return hashtable;
    }

    /**
     * Stores the payment type, then verifies the user. For any stored login type other than "0"
     * the password prompt is skipped and verifyPayPassword runs with an empty password and
     * validate flag "1"; for login type "0" a dialog collects the password and submits it with
     * flag "0".
     */
    @Override
    public void checkIdentity(byte type, boolean flag) {
        payType = type;
        if (!getLoginType().equals("0")) {
            verifyPayPassword("", "1", flag);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_inputpasswd, null);
        final EditText passwordView = (EditText) view.findViewById(R.id.inputdialog_et_passwd);
        builder.setView(view);
        builder.setNegativeButton(getString(R.string.common_cancle), null);
        builder.setTitle(R.string.common_tips);
        builder.setPositiveButton(getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String password = passwordView.getText().toString();
                // An empty password sends nothing, and the dialog still closes because a standard
                // positive button dismisses it.
                if (!TextUtils.isEmpty(password)) {
                    verifyPayPassword(password, "0", flag);
                }
            }
        });
        builder.setCancelable(true);
        // Backing out of the dialog disposes any authentication request still in flight from an
        // earlier submission, so its result cannot open a screen afterwards.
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

    /**
     * Decides where to go after authentication succeeds. Missing mobile binding and missing
     * real-name status come from the cached account. For login types other than "0", the real-name
     * check instead depends on whether the response carries both a true name and an ID card. If
     * both are complete, the confirmation screen opens.
     */
    @Override
    protected void handleAuthentication(GetAuthenticationData data) {
        boolean authenticationFlag = false;
        boolean mboblieFlag = false;
        Hashtable<String, String> authenticationValue = buildAuthenticationTable(data);
        if (!CaiboApp.getInstance().getAccount().isBindMobile()) {
            mboblieFlag = true;
        }
        if (!CaiboApp.getInstance().getAccount().isAuthentication()) {
            authenticationFlag = true;
        }
        if (!getLoginType().equals("0")) {
            // data is dereferenced here, so this path requires a non-null response.
            if (StringUtil.isEmpty(data.true_name) || StringUtil.isEmpty(data.user_id_card)) {
                authenticationFlag = true;
            } else {
                authenticationFlag = false;
            }
        }
        if (authenticationFlag || mboblieFlag) {
            Intent activity = new Intent();
            // Only mobile missing gives TYPE_BIND_MOBILE, only real name missing gives
            // TYPE_REAL_NAME, and both missing gives TYPE_COMPLETE_INFO with no prefilled table.
            if (!authenticationFlag) {
                activity = MyIdentityInfoActivity.newIntent(getActivity(), MyIdentityInfoActivity.TYPE_BIND_MOBILE, authenticationValue, this.payType);
            } else if (!mboblieFlag) {
                activity = MyIdentityInfoActivity.newIntent(getActivity(), MyIdentityInfoActivity.TYPE_REAL_NAME, authenticationValue, this.payType);
            } else {
                activity = MyIdentityInfoActivity.newIntent(getActivity(), MyIdentityInfoActivity.TYPE_COMPLETE_INFO, null, this.payType);
            }
            startActivity(activity);
            return;
        }
        startActivity(createConfirmIntent(authenticationValue));
    }

    /**
     * Taken from the "postid" fragment argument in onViewCreated.
     */
    private String postId;
    /**
     * Shared by VipTypeAdapter and submitRecharge; the adapter keeps a reference to this same
     * list, so it is refilled with clear and addAll rather than replaced.
     */
    private List<VipTypeBean.DataBean> vipList = new ArrayList<>();


    /**
     * Fetches tiers when the fragment becomes visible, but only if none have been loaded yet.
     */
    @Override
    protected void onLazyLoad() {
        if (vipList == null || vipList.size() == 0) {
            loadVipTypes();
        }
    }

    /**
     * Returns the saved login type, or an empty string when none is stored; an empty value is
     * treated like any non-"0" type in checkIdentity and handleAuthentication.
     */
    @Override
    public String getLoginType() {
        return PreferenceUtil.getString(getActivity(), "logintype", "");
    }

    /**
     * Starts the three startup requests: tiers, server time and recharge channels.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadVipTypes();
        // The server time goes into systemTime for openWebRecharge, which encodes it into the
        // signed URL. Both subscription and delivery run on the io scheduler, and a failure is
        // ignored, leaving systemTime null.
        matchService.getSystemTime().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<RawResponse>() {
            @Override
            public void accept(@NonNull RawResponse result) throws Exception {
                SystemTimeData data = SystemTimeData.parse(result.code, result.data);
                systemTime = data.systemTime;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        });
        loadRechargeControl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_subscription, container, false);
    }

    /**
     * Wires the submit button, the auto-renew toggle and a list whose header holds the avatar,
     * nickname and tier grid, whose body lists payment channels and whose footer is a fixed
     * layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // bundle.
        postId = getArguments().getString("postid");
        view.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            submitRecharge();
        });
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv);
        amountText = (TextView) view.findViewById(R.id.tvSum);
        autoRechargeView = (TextView) view.findViewById(R.id.tvAutoRecharge);
        // Tapping the auto-renew label flips the selected tier's continue flag between "1" and "0"
        // and redraws its icon; with no tier selected it does nothing.
        autoRechargeView.setOnClickListener(v -> {
            if (selectedVip != null) {
                selectedVip.setContinueFlag(
                        TextUtils.equals("1", selectedVip.getContinueFlag()) ? "0" : "1");
                showSubscription(selectedVip);
            }
        });

        // Click positions count the header row, so the first channel arrives as 1 and maps to
        // wayList index 0. Selection is exclusive: every entry is cleared before the tapped one is
        // marked, and selectedWay tracks it for submitRecharge.
        rechargeAdapter = new RechargeWayAdapter(getActivity(), wayList, new OnItemClickListener() {
            @Override
            public void onclick(View v, int pos) {
                selectedWay = wayList.get(pos - 1);//有头部 位置要从1开始
                for (RechargeControl.RechargeWayEntity way : wayList) {
                    way.setSelected(false);
                }
                selectedWay.setSelected(true);
                rechargeAdapter.notifyDataSetChanged();
            }
        });
        // The wrapper adds header and footer rows around the channel adapter so the whole screen
        // scrolls as one list.
        HeaderFooterAdapter wrapperAdapter = new HeaderFooterAdapter(rechargeAdapter);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_subscription, rvList, false);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_subscription, rvList, false);
        view.findViewById(R.id.ivBack).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvTitle)).setTextColor(Color.WHITE);
        ImageView iconView = (ImageView) headerView.findViewById(R.id.sub_icon);
        TextView nickNameView = (TextView) headerView.findViewById(R.id.sub_nickName);
        ImageLoader.loadImage(getActivity(), getUserAvatar(), iconView, R.drawable.ic_head_default, -1);
        nickNameView.setText(getNickName());
        RecyclerView headerRv = (RecyclerView) headerView.findViewById(R.id.header_rv);
        // Tiers are laid out three per row in a grid nested inside the list header.
        headerRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        vipAdapter = new VipTypeAdapter(vipList);
        headerRv.setAdapter(vipAdapter);
        wrapperAdapter.addHeaderView(headerView);
        wrapperAdapter.addFooterView(footerView);
        rvList.setAdapter(wrapperAdapter);
    }

    /**
     * Shows the selected tier's price as "¥" followed by the amount; submitRecharge parses this
     * text back, so the label is where the paid amount comes from.
     */
    private TextView amountText;

    /**
     * Binds each tier's title, amount and selected background. Tapping a tier updates the
     * auto-renew row. If that tier was not already selected, it becomes the only selected one and
     * the price label is refreshed.
     */
    class VipTypeAdapter extends BaseRecyclerAdapter<ItemSubscriptionNewBinder> {
        private List<VipTypeBean.DataBean> dataList;

        public VipTypeAdapter(List<VipTypeBean.DataBean> dataList) {
            super(R.layout.item_subscription_new);
            this.dataList = dataList;
        }

        @Override
        protected void onBindItem(ViewHolder<ItemSubscriptionNewBinder> holder, int position) {

            VipTypeBean.DataBean bean = dataList.get(position);
            holder.binding.tvTitle.setText(bean.getTitle());
            holder.binding.tvAmount.setText(bean.getAmount());
            // The amount font is loaded from assets on every bind.
            Typeface typeFace = Typeface.createFromAsset(holder.binding.tvAmount.getContext().getAssets(), "fonts/score_type.ttf");
            holder.binding.tvAmount.setTypeface(typeFace);
            holder.binding.layoutItem.setBackgroundResource(bean.isSelected() ? R.drawable.app_solid_fef9f2_3
                    : R.drawable.app_circle_e6e6e6_3);
            holder.binding.getRoot().setOnClickListener(v -> {
                // The tier is read again by the bound position at click time, so it reflects the
                // list contents when the user taps.
                VipTypeBean.DataBean dataBean = dataList.get(position);
                showSubscription(dataBean);
                if (!dataBean.isSelected()) {
                    for (VipTypeBean.DataBean bean1 : dataList) {
                        bean1.setSelected(false);
                    }
                    dataBean.setSelected(true);
                    updateAmountText(dataBean);
                }
                // Rebinds every item so the previous selection loses its highlighted background.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * Only a selected tier writes the label, e.g. amount "30" becomes "¥30"; a null or unselected
     * tier leaves the label as it was.
     */
    private void updateAmountText(VipTypeBean.DataBean dataBean) {
        if (dataBean != null && dataBean.isSelected()) {
            amountText.setText("¥" + dataBean.getAmount());
        }

    }

    /**
     * The tier last passed to showSubscription; the auto-renew toggle edits its continue flag.
     */
    private VipTypeBean.DataBean selectedVip;
    private TextView autoRechargeView;
    /**
     * When true, "tiYuVip" is sent with the channel request and appended to the web URL; when
     * false, an empty value is sent.
     */
    private boolean isVip;
    private RechargeWayAdapter rechargeAdapter;
    /**
     * Set by submitRecharge from the label text and read by every payment path that follows.
     */
    private String amount;

    /**
     * Message code that routes Alipay results from the worker thread to payHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    // 支付宝支付
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // payHandler runs on the looper of the thread that constructed the fragment and turns the
        // SDK result status into a toast. Each listed status code has its own message, an unlisted
        // status shows an empty toast, and an empty status shows nothing.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Parses the raw result string that payWithAlipay posted as msg.obj.
            PayResult result = new PayResult((String) msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    String resultType = result.getResultStatus();
                    String tip = "";
                    if (!StringUtil.isEmpty(resultType)) {
                        if (resultType.equals("9000")) {
                            tip = "订单支付成功";
                        } else if (resultType.equals("8000")) {
                            tip = "正在处理中";
                        } else if (resultType.equals("4000")) {
                            tip = "订单支付失败";
                        } else if (resultType.equals("6001")) {
                            tip = "用户中途取消";
                        } else if (resultType.equals("6002")) {
                            tip = "网络连接出错";
                        }
                        showToast(tip);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void payWithAlipay(final String payUrl) {
        // PayTask.pay blocks until the payment UI finishes, so it runs on a new thread and posts
        // its result string to payHandler instead of touching views; the second argument asks the
        // SDK to show its loading indicator.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(payUrl, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Sends the password with its validate flag and keeps the subscription in disposable. Code 0
     * continues to handleAuthentication, code 1 reports a wrong password, and any other code or a
     * request error reports failure, with ErrorConsumer handling the error first. The request runs
     * on a new thread, and results arrive on the main thread.
     */
    private void verifyPayPassword(String password, String validatePwdFlag, boolean needBind) {
        disposable = matchService.getAuthentication(password, validatePwdFlag)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Consumer<GetAuthenticationData>() {
                    @Override
                    public void accept(GetAuthenticationData data) {
                        if (data.code == 0) {
                            handleAuthentication(data);
                        } else if (data.code == 1) {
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
                });
    }

    /**
     * Channels from loadRechargeControl, shared with RechargeWayAdapter and refilled in place.
     */
    private List<RechargeControl.RechargeWayEntity> wayList = new ArrayList<>();
    /**
     * The channel currently marked selected; null until channels load, and submitRecharge refuses
     * to continue while it is null.
     */
    private RechargeControl.RechargeWayEntity selectedWay = null;

    /**
     * Builds a signed URL from the encoded user name, encoded server time, session id and encoded
     * JSESSIONID, opens it in CustomWebActivity and returns it. Any exception during encoding or
     * launch is printed, and null is returned.
     */
    private String openWebRecharge(String chargeMode) {
        StringBuilder link = new StringBuilder("");
        String user = CaiboApp.getInstance().getAccount().userName;
        String urlForSign;
        try {
            UrlCodec encrypter = new UrlCodec();
            String userEncrypt = encrypter.encode(user);
            String systemEncrypt = encrypter.encode(systemTime);
            urlForSign = "username=" + userEncrypt + "&flag=" + systemEncrypt + "&sid=" + CaiboApp.getInstance().getSid()
                    + "&jsessionid=" + encrypter.encode(CaiboApp.getJsessionId()) + "&signKey=YOUR_SIGN_KEY";
            // The sign is the lowercased digest of the parameter string including the sign key,
            // then encoded; the outgoing URL repeats the same parameters with sign in place of the
            // key.
            String sign = encrypter.encode(AppUtils.computeDigest(urlForSign).toLowerCase());
            urlForSign = "https://m.recharge.example/wap/app/charge/phone/index2.jsp?"
                    + "username=" + userEncrypt + "&flag=" + systemEncrypt + "&sid=" + CaiboApp.getInstance().getSid()
                    + "&jsessionid=" + encrypter.encode(CaiboApp.getJsessionId()) + "&sign=" + sign;
            // Channel code, amount and the VIP marker are appended unsigned after the signed part.
            urlForSign = urlForSign + "&chargeMode=" + chargeMode + "&amount=" + amount + "&vip=" + (isVip ? "tiYuVip" : "");
            startActivity(CustomWebActivity.getPaymentIntent(getContext(), urlForSign, true));
            link.append(urlForSign);
        } catch (Exception e1) {
            e1.printStackTrace();
            link = null;
        }
        return link == null ? null : link.toString();
    }

    /**
     * Records the tier as selectedVip and shows its description beside a subscribed icon when its
     * continue flag is "1", or an unsubscribed icon for any other value.
     */
    private void showSubscription(VipTypeBean.DataBean dataBean) {

        selectedVip = dataBean;
        autoRechargeView.setText(dataBean.getDes());
        Drawable drawable = getResources().getDrawable(TextUtils.equals("1", dataBean.getContinueFlag()) ? R.drawable.icon_subscribed
                : R.drawable.icon_unsubscribed);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        autoRechargeView.setCompoundDrawables(drawable, null,
                null, null);
    }

    /**
     * Routes by the selected channel's numeric code. For most codes, a wap flag of "0" picks a
     * native flow and anything else uses openWebRecharge, while code 2 tests for "1" and sends
     * every other value to the native screen. Codes 2, 4 and 7 also require an authenticated
     * account and otherwise show showCompleteInfoDialog. Codes 19 to 22 and 26 always use the web
     * page, 27 always opens RechargeDetailsActivity, and unknown codes fall back to the web page.
     */
    private void dispatchRechargeWay() {
        String wap = selectedWay.isWap;
        // selectedWay must be non-null here, which submitRecharge checks, and a non-numeric code
        // makes parseInt throw NumberFormatException.
        int code = Integer.parseInt(selectedWay.code);
        boolean authenticationFlag = CaiboApp.getInstance().getAccount().isAuthentication();
        switch (code) {
            case 1: // 支付宝支付
                if (wap.equals("0")) {
                    payWithZhifubao();
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;
            case 2: // 银联卡快充
                if (authenticationFlag) {
                    if (wap.equals("1")) {
                        openWebRecharge(String.valueOf(code));
                    } else {
                        Intent i = new Intent();
                        i.setClass(getActivity(), Recharge_UnionPay_NewActivity.class);
                        i.putExtra("tag_yinliann", "0");
                        // Request code 2 is shared by every activity this method launches for a
                        // result.
                        startActivityForResult(i, 2);
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 3:// 银联卡充值
                if (wap.equals("0")) {
                    Intent i = new Intent();
                    i.setClass(getActivity(), Recharge_UnionPay_NewActivity.class);
                    i.putExtra("tag_yinliann", "1");
                    startActivityForResult(i, 2);
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 4: // 信用卡充值
                if (authenticationFlag) {
                    if (wap.equals("0")) {
                        startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 4), 2);
                    } else {
                        openWebRecharge(String.valueOf(code));
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 5: // 银联卡语音回拨充值
                if (wap.equals("0")) {
                    startActivity(Recharge_UnionPayActivity.newIntent(getActivity()));
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            case 6:
                if (wap.equals("0")) {
                    startActivityForResult(PaymentByMoblieCardActivity.newIntent(getActivity(), 1), 2);
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7: // 彩金卡支付
                if (authenticationFlag) {
                    if (wap.equals("0")) {
                        startActivityForResult(PaymentByDiyicaiCardActivity.newIntent(getActivity()), 2);
                    } else {
                        openWebRecharge(String.valueOf(code));
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 8: // 银行汇款
                if (wap.equals("0")) {
                    startActivity(CustomWebActivity.getRemitIntent(getActivity()));
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 10: // 联联银通
                if (wap.equals("0")) {
                    startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 10), 2);
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11: // 淘宝充值
                if (wap.equals("0")) {
                    Intent taobaoIntent = new Intent();
                    // Opens the shop page in an external viewer through ACTION_VIEW.
                    taobaoIntent.setData(Uri.parse("http://shop.recharge.example/shop/view_shop.htm"));
                    taobaoIntent.setAction(Intent.ACTION_VIEW);
                    startActivity(taobaoIntent);
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;
            case 12: // 联通充值
                if (wap.equals("0")) {
                    startActivity(new Intent(getActivity(), Recharge_Wow.class));
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 14: // 微信充值
                if (wap.equals("0")) {
                    payWithWeixin();
                } else {
                    openWebRecharge(String.valueOf(code));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            case 27:
                startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 27), 2);
                break;
            case 19: // 京东支付
                openWebRecharge("19");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20://支付宝转账
                openWebRecharge("20");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21://微信转账
                openWebRecharge("21");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22://支付宝扫码转账
                openWebRecharge("22");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            case 26:
                openWebRecharge("26");
                break;
            default:
                openWebRecharge(String.valueOf(code));
                break;
        }
    }

    /**
     * 微信支付功能
     */
    private void payWithWeixin() {
        // AmountChecker validates amount first. On success, a server order is fetched, its fields
        // are copied into a WeChat PayReq, and the request is sent through an API object created
        // for that order's appId. Request errors are ignored.
        if (AmountChecker.check(getActivity(), amount)) {
            matchService.getWeixinPayOrder(amount, CaiboApp.getInstance().getAccount().userName, "1", "", "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RawResponse>() {
                        @Override
                        public void accept(RawResponse result) {
                            WeixinPayInfo info = WeixinPayInfo.parse(result.code, result.data);
                            PayReq req = new PayReq();
                            req.appId = info.appId;
                            req.partnerId = info.partnerId;
                            req.prepayId = info.prepayId;
                            req.nonceStr = info.nonceStr;
                            req.timeStamp = info.timeStamp;
                            req.packageValue = info.packageValue;
                            req.sign = info.sign;
                            wxApi = WXAPIFactory.createWXAPI(getActivity(), req.appId);
                            wxApi.sendReq(req);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                        }
                    });
            MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    /**
     * 支付宝支付功能
     */
    @SuppressLint("CheckResult")
    private void payWithZhifubao() {
        // After the same amount check, fetches an order string from the server and passes it to
        // payWithAlipay, so the outcome arrives through payHandler; request errors are ignored.
        if (AmountChecker.check(getActivity(), amount)) {
            matchService.getZhifubaoPayOrder(CaiboApp.getInstance().getAccount().userName, amount, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RawResponse>() {
                @Override
                public void accept(RawResponse result) {
                    ZhifubaoPayInfo info = ZhifubaoPayInfo.parse(result.code, result.data);
                    payWithAlipay(info.orderString);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                }
            });
            // This analytics event uses the amount itself as its label.
            MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_zhifubao_money", amount);
        }
    }

    /**
     * Fetches channels only when an account exists. A null parse result, or a state key of "-"
     * after trimming, leaves the current list untouched. Otherwise the list is replaced, its first
     * channel is preselected and the adapter is refreshed on the main thread.
     */
    @SuppressLint("CheckResult")
    private void loadRechargeControl(){
        if (CaiboApp.getInstance().getAccount() != null) {
            matchService.getRechargeWays(CaiboApp.getInstance().getAccount().userName, "", isVip ? "tiYuVip" : "")
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<RawResponse>() {
                        @Override
                        public void accept(RawResponse data) {
                            RechargeControl control = RechargeControl.parse(data.code, data.data);
                            if (control == null) return;
                            if (!control.getStateKey().trim().equals("-")) {
                                wayList.clear();
                                wayList.addAll(control.getList());
                                if (!wayList.isEmpty()) {
                                    // Preselecting index 0 lets submitRecharge proceed without a
                                    // tap on a channel.
                                    selectedWay = wayList.get(0);
                                    selectedWay.setSelected(true);
                                }
                                rechargeAdapter.notifyDataSetChanged();
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                        }
                    });
        }
    }

    /**
     * Recovers the amount from the price label rather than from the tier, requires a selected tier
     * and a selected channel, then dispatches; each failed check shows a toast and stops.
     */
    private void submitRecharge() {
        String str = amountText.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtil.show(getContext(), "数据异常");
            return;
        }
        // Keeps the text after the first '¥', e.g. "¥30" gives "30"; without a '¥', indexOf
        // returns -1 and the whole string is kept.
        str = str.substring(str.indexOf('¥') + 1, str.length());
        if (TextUtils.isEmpty(str)) {
            ToastUtil.show(getContext(), "数据异常");
            return;
        }
        // The text after '¥' must have at least one character before its first '.'. For "12.00"
        // the part checked is "12"; ".50" is rejected here; "12" has no '.' and passes.
        if (TextUtils.isEmpty(str.replaceAll("\\..*", ""))) {
            ToastUtil.show(getContext(), "数据异常");
            return;
        }
        amount = str;
        String type = null;
        // The first selected tier supplies the type, which must be non-empty for the payment to
        // continue.
        for (VipTypeBean.DataBean vip : vipList) {
            if (vip.isSelected()) {
                type = vip.getType();
                break;
            }
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show(getContext(), "数据异常");
            return;
        }
        if (selectedWay != null) {
            // Channel code "6" is dispatched without the amount check; every other channel stops
            // on an amount of exactly "0".
            if (String.valueOf(6).equals(selectedWay.code)) {
                dispatchRechargeWay();
                return;
            } else if (!"0".equals(amount)) {
                dispatchRechargeWay();
            } else {
                showToast("请输入充值金额");
            }
        } else {
            showToast("请选择充值类型");
        }
    }

    /**
     * Server time string from onActivityCreated, encoded as the flag parameter in openWebRecharge;
     * null until that request succeeds.
     */
    public String systemTime;
    /**
     * Payment type forwarded to MyIdentityInfoActivity; -1 until checkIdentity runs, and
     * showCompleteInfoDialog sets 51.
     */
    public byte payType = -1;

    /**
     * Confirming restarts identity verification with payType 51 and no bind flag; cancelling only
     * closes the dialog.
     */
    @Override
    public void showCompleteInfoDialog() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
        localBuilder.setTitle("提示").setMessage("为了更好的保护您的账户信息，请先完善您的个人信息");
        localBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                payType = 51;
                checkIdentity(payType, false);
            }
        });
        localBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        localBuilder.show();
    }

    /**
     * On code "0000" with a non-empty list, preselects the first tier, shows its auto-renew row
     * and price, and refills vipList in place. The selection is set on the new data before the
     * copy, so the grid draws it highlighted. Other codes, empty data and errors leave the screen
     * unchanged.
     */
    private void loadVipTypes() {
        matchService.getVipTypes(this, result -> {
            if ("0000".equals(result.getCode())) {
                List<VipTypeBean.DataBean> data = result.getData();
                if (data != null && data.size() > 0) {
                    data.get(0).setSelected(true);
                    showSubscription(data.get(0));
                    updateAmountText(data.get(0));
                    vipList.clear();
                    vipList.addAll(data);
                    // vipAdapter is created in onViewCreated, so the response has to arrive after
                    // the view exists.
                    vipAdapter.notifyDataSetChanged();
                }

            }

        }, error -> {

        });
    }
}
