/*
 * Runs the launch screen. It chooses a splash background, gathers server switches and device
 * registration data into preferences, and then hands off to the main or guess-home screen.
 * onCreate clears cached login data, starts the settings requests, and calls checkPermissions,
 * which runs initLoading once the phone-state permission is held. initLoading fires the background
 * requests and computes and sends an MD5 device code when none is stored. It starts a 2-second
 * timer that always ends in enterMainScreen, and decides between a cached ad image and the default
 * background using the "startpicshow" flag. readStartPicConfig and updateStartPicVisibility set
 * that flag.
 */
package com.sylevo.caibo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.windo.common.util.StringUtil;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.activity.ResponseHandler;
import com.sylevo.caibo.db.HongBao;
import com.sylevo.caibo.db.StartPicBean;
import com.sylevo.caibo.service.LoadingService;
import com.sylevo.caibo.service.RequestService;
import com.sylevo.common.wxapi.Constants;
import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;
import com.sylevo.cp365.caibodata.BetPermission;
import com.sylevo.cp365.caibodata.IntegralRatio;
import com.sylevo.cp365.caibodata.UnLoginData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.service.ApatchIntentService;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.StepService;
import com.sylevo.cp365.suixinbo.chat.LiveLoginHelper;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.windo.common.Md5Util;
import com.windo.common.data.DataUtil;
import com.windo.common.data.json.JsonArray;
import com.windo.common.data.json.JsonObject;
import com.windo.common.http.util.Logger;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CaiboActivity extends BaseActivity {
    /**
     * Channel value appended into the hashed device code and sent with the mac-code request.
     */
    String appChannel = "2";
    /**
     * When false, the no-ad path skips the logo animation. The normal path then goes straight to
     * enterMainScreen, and the missing-image path just waits for the timer.
     */
    boolean startAnimPending = false;
    /**
     * Records each permission dialog outcome by permission name, true for granted and false for
     * denied.
     */
    private Map<String, Boolean> permissionResults = new HashMap<>();
    /**
     * Receives the mac-code response from RequestService. It stores the red-packet data that later
     * screens read from preferences.
     */
    public ResponseHandler messageHandler = new ResponseHandler() {
        @Override
        public void handleMessage(Message response) {
            int type = response.what;
            int flag = response.arg1;
            // what == 0 marks a successful response, and arg1 == 294 identifies the mac-code
            // reply. Any other what value is only logged.
            if (type == 0) {
                if (flag == 294) {
                    HongBao body = (HongBao) response.obj;
                    Logger.debug("CaiboActivity", "result:" + body.result);
                    // A result of "0" stores "new_maccode", so initLoading's empty check skips the
                    // mac-code request on later launches.
                    if (body.result.equals("0")) {
                        PreferenceUtil.putString(CaiboActivity.this, "new_maccode", "1");
                    }
                    // If either the award info or the show type is empty, "checkhongbao" is set to
                    // true and nothing else is stored.
                    if (DataUtil.isEmpty(body.hbawardInfo) || DataUtil.isEmpty(body.hbshowtype)) {
                        PreferenceUtil.putBoolean(CaiboActivity.this, "checkhongbao", true);
                    } else {
                        PreferenceUtil.putBoolean(CaiboActivity.this, "checkhongbao", false);
                        String buttonInfo = StringUtil.toSafeString(body.hbbuttonInfo);
                        String topicId = StringUtil.toSafeString(body.hbtopicId);
                        String lotteryId = StringUtil.toSafeString(body.hblotteryId);
                        String returnType = StringUtil.toSafeString(body.hbreturnType);
                        // Joins six fields with "&" in a fixed order: award, show type, button,
                        // return type, topic id, lottery id. Readers must split the stored string
                        // in the same order. The optional four first pass through
                        // StringUtil.toSafeString.
                        String withinfo = body.hbawardInfo + "&" + body.hbshowtype + "&" + buttonInfo + "&" + returnType + "&" + topicId + "&" + lotteryId;
                        PreferenceUtil.putString(CaiboActivity.this, "initmachongbao", withinfo);
                        Logger.debug("CaiboActivity", "result:" + PreferenceUtil.getBoolean(CaiboActivity.this, "checkhongbao"));
                        Logger.debug("CaiboActivity", "result:" + PreferenceUtil.getString(CaiboActivity.this, "initmachongbao"));
                    }
                }
            } else {
                Logger.debug("CaiboActivity", "Response Fail");
            }
        }
    };
    RelativeLayout loadingLayout;

    /**
     * 获取下注权限
     */
    private void requestBetPermission() {

        // Both subscribeOn and observeOn use the io scheduler, so the preference write runs off
        // the main thread. The empty error consumer leaves the old "ispermisson" value in place on
        // failure.
        CaiboApp.getInstance().getDataRepository().getBetPermission().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<BetPermission>() {
            @Override
            public void accept(BetPermission betPermission) {
                PreferenceUtil.putString(CaiboActivity.this, "ispermisson", betPermission.getAndroid_cp());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }

    /**
     * 获取积分比例
     */
    private void requestIntegralRatio() {
        // Overwrites the stored ratio and unit only when the code is "0000" and each value is
        // non-empty. Otherwise the previous values stay.
        CaiboApp.getInstance().getDataRepository().getIntegralRatio().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IntegralRatio>() {
            @Override
            public void accept(IntegralRatio integralRatio) {
                if ("0000".equals(integralRatio.getCode())) {

                    if (!TextUtils.isEmpty(integralRatio.getRatio())) {
                        PreferenceUtil.putString(CaiboActivity.this, "key_currency_ratio", integralRatio.getRatio());
                    }
                    if (!TextUtils.isEmpty(integralRatio.getRatio_name())) {
                        PreferenceUtil.putString(CaiboActivity.this, "key_currency_unit", integralRatio.getRatio_name());
                    }

                }
            }
        }, new ErrorConsumer(this));
    }


    @Override
    public boolean isLoggedIn() {
        return CaiboApp.getInstance().getAccount() != null;
    }

    /**
     * The isFinishing guard matters because this can be reached twice, once directly from
     * initLoading's no-ad branch and again when the 2-second timer fires. The second call then
     * returns at once.
     */
    private void enterMainScreen() {
        if (isFinishing()) return;
        PreferenceUtil.getBoolean(this, "key_isfirstuse1.0");
        LogUtil.logError("init tab");
        if (isLoggedIn()) {
            // A logged-in account with an empty nickname is logged out and sent to
            // CrazyGuessHomeActivity. A named account and a logged-out user both get
            // LoginIntents.getMainIntent.
            if (TextUtils.isEmpty(CaiboApp.getInstance().getAccount().nickName)) {
                CaiboApp.getInstance().onLogout();
                CrazyGuessHomeActivity.start(this);
            } else {
                startActivity(LoginIntents.getMainIntent(this));
            }
        } else {
            startActivity(LoginIntents.getMainIntent(this));
        }
        // Finishing removes the launch screen from the back stack after either target screen is
        // started.
        finish();
    }

    private IWXAPI wxApi;

    private void registerWeChat() {
        // Creates the WeChat API handle with the app id and registers the app under the same id.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        wxApi.registerApp(Constants.APP_ID);
    }

    /**
     * Reads the cached start-ad config from external cache under /sylevo/caibo/StartAd.conf.
     * Besides returning the parsed bean, it writes "startpicversion" and recomputes
     * "startpicshow". With no file it sets "startpicshow" true and the version to "0", then
     * returns null. Read and JSON errors propagate to the caller.
     */
    public static StartPicBean readStartPicConfig(Context context) throws Exception {
        File configFile = new File(context.getExternalCacheDir() + "/sylevo/caibo" + File.separator
                + "StartAd.conf");
        if (configFile.exists()) {
            FileInputStream fis = new FileInputStream(configFile);
            // Lines are concatenated without separators, which is enough for the JSON parser but
            // drops line breaks inside string values.
            String confStr = "";
            BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String tempStr1;
            while ((tempStr1 = br.readLine()) != null) {
                confStr += tempStr1;
            }
            StartPicBean adPic = new StartPicBean();
            JsonObject startAdJson = new JsonObject(confStr);
            adPic.startDate = startAdJson.optString("startDate", "");
            adPic.endDate = startAdJson.optString("endDate", "");
            adPic.version = startAdJson.optString("version", "0");
            PreferenceUtil.putString(context, "startpicversion", adPic.version);
            // Must run after startDate and endDate are read, because the visibility flag depends
            // only on these two bounds and the current time.
            updateStartPicVisibility(adPic.startDate, adPic.endDate, context);
            adPic.clickUrl = startAdJson.optString("clickUrl", "");
            JsonArray adPicArr = startAdJson.getJsonArray("adPic");
            // Each entry of the adPic array is a file name relative to the same cache folder.
            // initLoading uses only the first entry.
            if (adPicArr.length() >= 0) {
                String[] tempStr = new String[adPicArr.length()];
                for (int i = 0; i < adPicArr.length(); i++) {
                    tempStr[i] = adPicArr.getString(i);

                    adPic.adPic.add(tempStr[i]);
                }
            }
            return adPic;
        } else {
            PreferenceUtil.putBoolean(context, "startpicshow", true);
            PreferenceUtil.putString(context, "startpicversion", "0");
        }
        return null;
    }

    /**
     * Stores the inverse of "is now inside [start, end]" as "startpicshow". False means the ad
     * image path is used. Both bounds are inclusive and use the pattern yyyy-MM-dd HH:mm:ss.
     */
    public static void updateStartPicVisibility(String start, String end, Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting and re-parsing the current time drops milliseconds, so a bound given to the
        // second compares as equal within that whole second.
        String nowTime = simpleDateFormat.format(new Date());
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        try {
            nowCalendar.setTime(simpleDateFormat.parse(nowTime));
            startCalendar.setTime(simpleDateFormat.parse(start));
            endCalendar.setTime(simpleDateFormat.parse(end));
        } catch (ParseException e) {
            PreferenceUtil.putBoolean(context, "startpicshow", true);
        }
        // cha1 >= 0 means now is not before start, and cha2 >= 0 means end is not before now. Only
        // when both hold is "startpicshow" set false.
        int cha1 = nowCalendar.compareTo(startCalendar);
        int cha2 = endCalendar.compareTo(nowCalendar);
        if (cha1 >= 0 && cha2 >= 0) {
            PreferenceUtil.putBoolean(context, "startpicshow", false);
        } else {
            PreferenceUtil.putBoolean(context, "startpicshow", true);
        }
    }

    LinearLayout loadingLogo;
    ImageView loadingSnow;

    /**
     * The whole body sits in try/catch so that any failure, such as a missing view or config
     * error, still reaches enterMainScreen. The finally block starts the services and clears
     * "regpass" in every case.
     */
    private void initLoading() {
        try {
            requestBetPermission();
            requestIntegralRatio();
            LiveLoginHelper.getInstance().init(this);
            // Logged-out users get an unlogin id and a live-login service start. Logged-in users
            // restart live login only when the live helper holds a non-empty nickname different
            // from the account's nickname.
            if (!CaiboApp.getInstance().isLoggedIn()) {
                requestUnLogin();
                Intent intent = new Intent(this, LiveLoginIntentService.class);
                startService(intent);
            } else {
                if (!TextUtils.isEmpty(LiveLoginHelper.getInstance().getNickName()) && !TextUtils.equals(LiveLoginHelper.getInstance().getNickName(), CaiboApp.getInstance().getAccount().nickName)) {
                    Intent iLive = new Intent(this, LiveLoginIntentService.class);
                    startService(iLive);
                }
            }

            loadingLayout = (RelativeLayout) findViewById(R.id.loading_framelayoutbg);
            loadingLayout.setBackgroundResource(R.drawable.loading_crazy);
            loadingLogo = (LinearLayout) findViewById(R.id.loading_linearlogo);
            loadingSnow = (ImageView) findViewById(R.id.loading_snow);
            String mCode = PreferenceUtil.getString(CaiboActivity.this, "new_maccode");
            Logger.debug("CaiboActivity", "new_maccode:" + mCode);
            // A device code is computed and requested only while "new_maccode" is null or empty.
            // The handler stores "1" there after a result of "0".
            if (mCode == null || mCode.equals("")) {
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                String imei = tm.getDeviceId();
                Logger.debug("CaiboActivity", "imei:" + imei);
                String imsi = CaiboApp.getInstance().getImsi();
                Logger.debug("CaiboActivity", "imsi:" + imsi);
                WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(
                        Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                String mac = info.getMacAddress();
                Logger.debug("CaiboActivity", "mac:" + mac);
                String sid = CaiboApp.getInstance().getChannelId();
                Logger.debug("CaiboActivity", "sid:" + sid);
                String time = DataUtil.formatTime(System.currentTimeMillis());
                Logger.debug("CaiboActivity", "time:" + time);
                StringBuilder sb = new StringBuilder();
                // A missing IMSI is replaced by a fixed fifteen-digit fallback, and that same
                // value is both hashed and sent.
                if (imsi != null) {
                    sb.append(imsi);
                } else {
                    imsi = "000000000000000";
                    sb.append(imsi);
                }
                sb.append(sid);
                sb.append(time);
                sb.append(appChannel);
                sb.append("MD5_SALT_PLACEHOLDER");
                // The hash input is imsi + sid + time + appChannel + a fixed salt, concatenated in
                // that order with no separators. The hash is sent along with the same imsi, sid,
                // time and channel.
                mCode = Md5Util.md5(sb.toString());
                Logger.debug("CaiboActivity", "aftermd5=" + mCode);
                RequestService.getInstance().requestMacCode(imsi, sid, time, appChannel, mCode, messageHandler);
            }

            // This timer is the path that always leaves the splash after 2000 ms, whichever
            // background branch below runs. The callback runs on the main thread.
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Long>) l -> enterMainScreen());
            // Runs after the timer is scheduled, so an exception here still lets the timer fire as
            // well as triggering the catch block.
            final StartPicBean startPic = readStartPicConfig(CaiboActivity.this);
            // "startpicshow" false means the ad window is active, so the first ad file is checked
            // on disk. True, including when the config file is missing, falls back to the default
            // background.
            if (!PreferenceUtil.getBoolean(this, "startpicshow")) {
                // If the ad file named first in the config is not cached, the stored version is
                // reset to "0" and the default logo path is used.
                if (!new File(getExternalCacheDir() + "/sylevo/caibo" + File.separator + startPic.adPic.get(0)).exists()) {
                    PreferenceUtil.putString(getApplicationContext(), "startpicversion", "0");
                    if (startAnimPending) {
                        // After a 500 ms delay, the logo slides up from 100 density-scaled units
                        // below to its place over 700 ms. For example, at density 3 it starts 300
                        // px lower. When that ends, the snow image rotates to 360 degrees over
                        // 1000 ms.
                        new Handler(getMainLooper()).postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                loadingLogo.setVisibility(View.VISIBLE);
                                com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
                                animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                                        com.nineoldandroids.animation.ObjectAnimator.ofFloat(loadingSnow, "rotation",
                                                new float[]{360}).setDuration(1000).start();
                                    }

                                    @Override
                                    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

                                    }

                                });
                                animatorSet.playTogether(new com.nineoldandroids.animation.Animator[]{com.nineoldandroids.animation.ObjectAnimator.ofFloat(loadingLogo, "translationY",
                                        new float[]{100 * getResources().getDisplayMetrics().density, 0})});

                                animatorSet.setDuration(700);
                                animatorSet.start();
                            }
                        }, 500);
                    }
                } else {
                    // The cached ad bitmap replaces the loading background and the logo is hidden.
                    // The timer still moves on after 2 seconds.
                    Bitmap bitmap = BitmapFactory.decodeFile(getExternalCacheDir() + "/sylevo/caibo" + File.separator
                            + startPic.adPic.get(0));

                    loadingLogo.setVisibility(View.GONE);
                    // View.setBackground exists from API 16 (Jelly Bean), and older devices use
                    // setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        loadingLayout.setBackground(new BitmapDrawable(
                                getResources(), bitmap));
                    } else {
                        loadingLayout.setBackgroundDrawable(new BitmapDrawable(
                                getResources(), bitmap));
                    }
                    loadingLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // Tapping the ad opens clickUrl in a browser only when it is non-empty
                            // and starts with "http". Otherwise the tap does nothing.
                            if (!TextUtils.isEmpty(startPic.clickUrl)
                                    && startPic.clickUrl.startsWith("http")) {
                                Intent it = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(startPic.clickUrl));
                                startActivity(it);
                            }
                        }
                    });
                }
            } else {
                // Same delayed logo animation as the missing-image branch. Here enterMainScreen is
                // left to the timer.
                if (startAnimPending) {
                    new Handler(getMainLooper()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loadingLogo.setVisibility(View.VISIBLE);
                            com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
                            animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {

                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(loadingSnow, "rotation",
                                            new float[]{360}).setDuration(1000).start();
                                }

                                @Override
                                public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

                                }

                            });
                            animatorSet.playTogether(new com.nineoldandroids.animation.Animator[]{com.nineoldandroids.animation.ObjectAnimator.ofFloat(loadingLogo, "translationY",
                                    new float[]{100 * getResources().getDisplayMetrics().density, 0})});

                            animatorSet.setDuration(700);
                            animatorSet.start();
                        }
                    }, 500);
                } else {
                    // With no animation pending, the default background is set and the main screen
                    // is entered at once. The later timer call is then stopped by the isFinishing
                    // guard.
                    loadingLayout.setBackgroundResource(R.drawable.loading_crazy);
                    enterMainScreen();
                }
            }
        } catch (Exception ee) {
            // Any exception above skips the remaining splash setup and leaves immediately.
            enterMainScreen();
        } finally {
            // These services and the "regpass" reset run after both success and failure.
            Intent intent = new Intent(this, LoadingService.class);
            startService(intent);
            Intent intent1 = new Intent(this, ApatchIntentService.class);
            startService(intent1);
            // Clears the stored registration password on every launch.
            PreferenceUtil.putString(this, "regpass", null);
            Intent stepService = new Intent(this, StepService.class);
            startService(stepService);
        }

    }


    /**
     * 获取功能隐藏及审核状态开关
     */
    @SuppressLint("CheckResult")
    private void fetchHideSettings() {
        //是否隐藏
        CaiboApp.getInstance().getDataRepository().getAuditingState().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(hideSettings -> {
            // Server switches map to preferences with inverted sense: "1" in a hide field stores
            // false in the matching hide key, and anything else stores true. key_sophix is true
            // only for is_repair "1". is_auditing is true only for is_comment "0".
            if ("1".equalsIgnoreCase(hideSettings.getIs_hide_chat())) {

                PreferenceUtil.putBoolean(this, "key_hide_chat", false);
            } else {
                PreferenceUtil.putBoolean(this, "key_hide_chat", true);

            }
            if ("1".equalsIgnoreCase(hideSettings.getIs_hide_recommend())) {
                PreferenceUtil.putBoolean(this, "key_hide_recommend", false);
            } else {
                PreferenceUtil.putBoolean(this, "key_hide_recommend", true);

            }
            if ("1".equalsIgnoreCase(hideSettings.getIs_shopping())) {
                PreferenceUtil.putBoolean(this, "key_hide_exchange", false);
            } else {
                PreferenceUtil.putBoolean(this, "key_hide_exchange", true);

            }
            if ("1".equalsIgnoreCase(hideSettings.getIs_repair())) {
                PreferenceUtil.putBoolean(this, "key_sophix", true);
            } else {
                PreferenceUtil.putBoolean(this, "key_sophix", false);

            }
            if ("0".equalsIgnoreCase(hideSettings.getIs_comment())) {
                PreferenceUtil.putBoolean(this, "is_auditing", true);
            } else {
                PreferenceUtil.putBoolean(this, "is_auditing", false);

            }
            // "is_hide" is false only when the response code is "0000". Any other code hides the
            // features even if the fields parsed.
            if ("0000".equalsIgnoreCase(hideSettings.getCode())) {
                PreferenceUtil.putBoolean(this, "is_hide", false);
            } else {
                PreferenceUtil.putBoolean(this, "is_hide", true);

            }

            if ("1".equalsIgnoreCase(hideSettings.getIs_hide_intrToTicket())) {
                PreferenceUtil.putBoolean(this, "is_auditing_jifen", false);
            } else {
                PreferenceUtil.putBoolean(this, "is_auditing_jifen", true);

            }
        }, throwable -> {

            // On request failure, every switch takes its most restrictive value: features hidden,
            // auditing on, and the Sophix flag off.
            PreferenceUtil.putBoolean(this, "key_hide_exchange", true);
            PreferenceUtil.putBoolean(this, "key_hide_recommend", true);
            PreferenceUtil.putBoolean(this, "is_hide", true);
            PreferenceUtil.putBoolean(this, "is_auditing", true);
            PreferenceUtil.putBoolean(this, "key_sophix", false);//Sophix是否生效
            PreferenceUtil.putBoolean(this, "is_auditing_jifen", true);
            PreferenceUtil.putBoolean(this, "key_hide_chat", true);
        });

        //获取微博重定向地址
        CaiboApp.getInstance().getDataRepository().getDomainData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(red -> {
            // The WeiBo redirect URL is replaced only on code "0000". Errors leave the current
            // constant unchanged.
            if ("0000".equals(red.getCode())) {
                Constants.WeiBo_REDIRECT_URL = red.getData();
            }
        }, throwable -> {
            /*没变化*/
        });
    }

    /**
     * The window flags and requestWindowFeature must come before setContentView, because Android
     * rejects feature requests after content is set. clearLoginInfo, the WeChat registration and
     * the settings requests run before checkPermissions, which leads to initLoading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //umeng统计
        MobclickAgent.setSessionContinueMillis(60 * 1000);
        // 60 * 1000 = 60000 ms, so a return within one minute continues the same analytics
        // session.
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading);

        // Wipes the cached profile and binding preferences on every launch, before any later code
        // reads them.
        clearLoginInfo();

        registerWeChat();

        PreferenceUtil.putBoolean(this, "Scroll_the_map_shuzicai", true);
        PreferenceUtil.putBoolean(this, "Scroll_the_map_zucai", true);

        PreferenceUtil.putString(this, "lastactive", null);

        // Runs before the permission check, so the switches are requested even if the user later
        // declines and the activity finishes.
        fetchHideSettings();

        checkPermissions();

    }

    /**
     * If storage, fine location and phone state are all granted, loading starts at once. Otherwise
     * the dialog asks for all three, but on close or finish only READ_PHONE_STATE decides between
     * initLoading and a toast plus finish.
     */
    protected void checkPermissions() {
        //已授权
        boolean isPermission = HiPermission.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && HiPermission.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && HiPermission.checkPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (isPermission) initLoading();
        else {
            List<PermissionItem> list = new ArrayList<>();
            list.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "状态权限",
                    R.drawable.permission_ic_phone));
            list.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "位置权限",
                    R.drawable.permission_ic_location));
            list.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限",
                    R.drawable.permission_ic_storage));
            HiPermission
                    .create(this)
                    .permissions(list)
                    .checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onDeny(String permission, int position) {
                            LogUtil.logError("permission onDeny   " + permission);
                            permissionResults.put(permission, false);
                        }

                        @Override
                        public void onClose() {
                            // Closing the dialog is treated like finishing it: only the
                            // phone-state permission is re-checked.
                            LogUtil.logError("permission onClose");
                            //关闭弹框
                            if (HiPermission.checkPermission(CaiboActivity.this, Manifest.permission.READ_PHONE_STATE)) initLoading();
                            else {
                                showToast("请授予状态权限");
                                finish();
                            }
                        }

                        @Override
                        public void onGuarantee(String permission, int position) {
                            LogUtil.logError("permission onGuarantee    " + permission);
                            permissionResults.put(permission, true);
                        }

                        @Override
                        public void onFinish() {
                            LogUtil.logError("permission onFinish");
                            if (HiPermission.checkPermission(CaiboActivity.this, Manifest.permission.READ_PHONE_STATE)) initLoading();
                            else {
                                showToast("请授予状态权限");
                                finish();
                            }
                        }
                    });
        }

    }


    /**
     * Falls back to the current time in milliseconds as a decimal string when no device id is
     * available. That fallback differs on each call.
     */
    public String getUniqueId() {
        String uniqueeId = com.windo.common.util.DeviceIdUtil.getDeviceId();
        if (uniqueeId == null) {
            uniqueeId = "" + System.currentTimeMillis();
        }
        return uniqueeId;
    }

    /**
     * Requests an anonymous id for the device and saves it only when the response code is "1".
     * Errors go to ErrorConsumer.
     */
    public void requestUnLogin() {
        CaiboApp.getInstance().getDataRepository().getUnLoginId(getUniqueId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UnLoginData>() {
            @Override
            public void accept(UnLoginData unLoginData) {
                if (unLoginData.code.equals("1")) {
                    CaiboApp.getInstance().saveUnloginId(unLoginData.unloginid);
                    return;
                }
            }
        }, new ErrorConsumer(this));
    }

    /**
     * Sets each cached login and binding string to null and each verification flag to false.
     */
    public void clearLoginInfo() {
        PreferenceUtil.putString(this, "unionState", null);
        PreferenceUtil.putString(this, "loginUsername", null);
        PreferenceUtil.putString(this, "bindSinaUnionId", null);
        PreferenceUtil.putBoolean(this, "isbindmobile", false);
        PreferenceUtil.putBoolean(this, "autheniction", false);
        PreferenceUtil.putString(this, "loginTrueName", null);
        PreferenceUtil.putString(this, "UserIDCard", null);
        PreferenceUtil.putString(this, "bindSinaNickName", null);
        PreferenceUtil.putString(this, "bindSinaDigest", null);
        PreferenceUtil.putString(this, "bindSinaUserId", null);
        PreferenceUtil.putString(this, "key_usermobile", null);
        PreferenceUtil.putString(this, "headUrl", null);


    }
}
