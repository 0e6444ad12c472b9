/*
 * Runs the app's main screen: five fragments in a ViewPager, driven by a bottom CustomTabLayout,
 * plus the startup work done when the screen is created. onCreate looks up location, builds the
 * tabs, starts background services, refreshes the logged-in user and fires several fetches whose
 * results are written to PreferenceUtil keys for other screens to read. A daily-limited
 * promotional dialog is shown only after the privacy prompt from onResume has been accepted.
 * onStart and onStop pair DataManager start and stop, and onStart also starts or repairs the
 * live-chat login, with the retry count kept in liveRetryCount. EventBus subscribers let other
 * parts of the app switch tabs, open the share popup, start APK downloads or show messages here.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eguan.monitor.EguanMonitorAgent;
import com.kyle.expert.recommend.app.cache.ExpertCache;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.caibo.service.UpdateService;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.callback.FinishListener;
import com.sylevo.cp365.callback.HomeCallback;
import com.sylevo.cp365.callback.TimerCallback;
import com.sylevo.cp365.event.AppExitEvent;
import com.sylevo.cp365.event.CheckSignEvent;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.event.SelectSecondTabEvent;
import com.sylevo.cp365.event.SelectFirstTabEvent;
import com.sylevo.cp365.event.SelectTabEvent;
import com.sylevo.cp365.event.LiveLoginSuccessEvent;
import com.sylevo.cp365.event.ChatRefreshEvent;
import com.sylevo.cp365.event.ShowMessageEvent;
import com.sylevo.cp365.event.ShareGuideShownEvent;
import com.sylevo.cp365.event.ShowShareGuideEvent;
import com.sylevo.cp365.event.InviteFriendEvent;
import com.sylevo.cp365.event.OpenHomeEvent;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.ExchangeRatioData;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.customview.CustomTabLayout;
import com.sylevo.cp365.customview.SharePopwindow;
import com.sylevo.cp365.customview.SignInDialogFragment;
import com.sylevo.cp365.customview.TipDialog;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.service.DownLoadApkService;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.suixinbo.chat2.ChatInitializer;
import com.sylevo.cp365.suixinbo.chat2.listener.ChatLoginListener;
import com.sylevo.cp365.suixinbo.chat2.LoginManager;
import com.sylevo.cp365.suixinbo.model.LiveUserInfo;
import com.sylevo.cp365.suixinbo.utils.ChatTipHelper;
import com.sylevo.cp365.suixinbo.utils.TimerUtil;
import com.sylevo.cp365.ui.fragment.BuyListFragment;
import com.sylevo.cp365.ui.fragment.CrazyScoreLiveFragment;
import com.sylevo.cp365.ui.fragment.LiveFragment;
import com.sylevo.cp365.ui.fragment.FootballDataFragment;
import com.sylevo.cp365.ui.fragment.GamePersonalCenterFragment;
import com.sylevo.cp365.ui.fragment.ShareHintDialogFragment;
import com.sylevo.cp365.ui.fragment.WorldCup2018Fragment;
import com.sylevo.cp365.util.ActivityStack;
import com.sylevo.cp365.util.AppUtils;
import com.sylevo.cp365.util.DataManager;
import com.sylevo.cp365.util.FloatParser;
import com.sylevo.cp365.util.ImageLoader;
import com.windo.common.util.StringUtil;
import com.windo.control.HongbaoDialog;
import com.valrovo.corelib.customview.ShareItemClickListener;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Of the three callbacks it implements, only onSelectionChanged does anything here: it warns when
 * more than five entries are selected. onFinish is empty.
 */
public class CrazyHomeTabActivity extends BaseActivity implements FinishListener, HomeCallback, ChuanfaDialog.OnSelectListener {
    @BindView(R.id.tv_post_ugc)
    TextView tvPostUgc;
    @BindView(R.id.tv_post_circle)
    TextView tvPostCircle;

    @BindView(R.id.share_line_view)
    View mShareLineView;

    @BindView(R.id.hometab_tablayout)
    CustomTabLayout mTablayout;

    @BindView(R.id.hometab_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.game_icon)
    ImageView mTabGameIcon;

    int screenWidth;
    int leftOffset;
    int rightOffset;

    @BindView(R.id.rl_root_view)
    RelativeLayout rootView;


    LocationManager locationManager;
    private boolean initialized = false;
    /**
     * Created in onCreate and used by onStart and by its own error callback. The lifecycle always
     * runs onCreate before onStart, so onStart never sees it unset.
     */
    LoginManager liveLoginHelper;
    private IWXAPI wxApi;
    private WeixinUtil weixinUtil;
    private Tencent tencent;
    /**
     * Built by initShare during onCreate. onBackPressed and the InviteFriendEvent handler both
     * read it.
     */
    private SharePopwindow sharePopup;
    private boolean isResumed;

    /**
     * shareTitle and shareSummary are fixed in initShare. shareUrl is rebuilt on every share
     * click, so it always carries the account user id current at click time.
     */
    private String shareTitle;
    private String shareSummary;
    private String shareUrl;

    /**
     * Fetches the conversion ratios off the main thread and stores them for other screens. Nothing
     * is written unless the response code is "0000". bindToLifecycle ties the subscription to this
     * activity.
     */
    @SuppressLint("CheckResult")
    private void loadExchangeRatio() {
        appClient.getExchangeRatio().compose(bindToLifecycle()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ExchangeRatioData>() {
            @Override
            public void accept(ExchangeRatioData data) throws Exception {
                if (data != null && ("0000").equals(data.getCode())) {
                    // FloatParser.parse gets 10 here and 5 on the next line as its second
                    // argument. The message text on the line after is stored unparsed.
                    PreferenceUtil.put(CrazyHomeTabActivity.this, "key_goldbean_to_score", FloatParser.parse(data.getData().getGoldIntegralProportion(), 10));
                    PreferenceUtil.put(CrazyHomeTabActivity.this, "key_integralmoney", FloatParser.parse(data.getData().getIntegralMoneyProportion(), 5));
                    PreferenceUtil.put(CrazyHomeTabActivity.this, "key_huan_cai_tips", data.getData().getExchangeMsg());
                }
            }
        }, new ErrorConsumer());
    }

    /**
     * Assigned only when "is_hide" reads false, so it stays null in hide mode.
     */
    private int[] tabIconIds;
    private boolean isHideMode;

    /**
     * Builds the five pages and wires tab clicks to login gating and analytics. It relies on the
     * fragments list already existing; field initializers run before onCreate, so that holds even
     * though the list is declared further down.
     */
    private void initTabs() {
        // "is_hide" defaults to true, so a fresh install starts in hide mode.
        isHideMode = PreferenceUtil.get(CrazyHomeTabActivity.this, "is_hide", true);
        if (!PreferenceUtil.get(CrazyHomeTabActivity.this, "is_hide", true)) {
            tabIconIds = new int[]{
                    R.drawable.sport_hometab_home,
                    R.drawable.sport_hometab_guessing,
                    R.drawable.sport_hometab_expert,
                    R.drawable.sport_hometab_match,
                    R.drawable.sport_hometab_mine};
        }
        // Page order here fixes the meaning of every tab index used in this class. For example,
        // showShareGuide selects index 2 (BuyListFragment) and the tab listener checks index 4
        // (GamePersonalCenterFragment).
        fragments.add(WorldCup2018Fragment.newInstance("",""));
        // Position 1 is the score page: the match lists with filters and settings, or the score channel in hide mode.
        fragments.add(isHideMode ? CrazyScoreLiveFragment.newInstance() : new LiveFragment());
        fragments.add(BuyListFragment.newInstance());
        fragments.add(FootballDataFragment.newInstance(CrazyHomeTabActivity.this, "", "", ""));
        fragments.add(GamePersonalCenterFragment.newInstance());
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // The limit equals the page count, so the ViewPager keeps all five fragments alive instead
        // of destroying distant ones.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTablayout.setupWithViewPager(mViewPager);
        // The listener runs on every tab selection, including the programmatic ones from selectTab
        // and onNewIntent.
        mTablayout.setOnTabSelectedListener(position -> {

            // A click on a gated tab while logged out opens CrazyGuessHomeActivity instead. It
            // then re-selects the previous tab silently, so the bar never shows the gated tab as
            // chosen.
            if (position == 4 || position == 6) {
                if (!isLogin()) {
                    CrazyGuessHomeActivity.start(this);
                    mTablayout.selectTabSilently(currentTab, false);
                    return;
                }
            }
            // Only updated after the login gate passes, so currentTab always names the last tab
            // the user was allowed onto.
            currentTab = position;
            if (!isHideMode) {
                switch (position) {
                    case 0:
                        //比赛
                        trackEvent("event_bottom_match");
                        break;
                    case 1:
                        trackEvent("event_bottom_guess");
                        break;
                    case 2:
                        //资讯
                        trackEvent("event_bottom_news");
                        break;
                    case 3:
                        //娱乐
                        trackEvent("event_bottom_recreation");
                        break;
                    case 4:
                        //我的
                        trackEvent("event_bottom_mine");
                        break;
                    default:
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        //推荐
                        trackEvent("event_bottom_recommend");
                        break;
                    case 1:
                        //比分
                        trackEvent("event_bottom_socre");
                        break;
                    case 2:
                        //我的
                        trackEvent("event_bottom_mine");
                        break;
                    default:
                        break;
                }
            }
        });
        // Posted so the selection happens after the tab layout has been laid out. Both branches
        // select tab 0.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                if (PreferenceUtil.get(CrazyHomeTabActivity.this, "is_hide", true)) {
                    mTablayout.selectTab(0, false);
                } else {
                    mTablayout.selectTab(0, false);
                }
            }
        });
    }

    /**
     * Stores the match refresh intervals for football, basketball and group lists. FloatParser is
     * given 60 or 10 as the second argument. Errors are dropped by the empty error lambda.
     */
    private void loadFootballConfig() {
        appClient.getMatchRefreshTime(this, (data) -> {
            if ("0000".equalsIgnoreCase(data.getCode())) {
                PreferenceUtil.put(CrazyHomeTabActivity.this, "key_football_list", FloatParser.parse(data.getData().getFootBall().trim(), 60));
                PreferenceUtil.put(CrazyHomeTabActivity.this, "key_football_detail", FloatParser.parse(data.getData().getFootBallDetail().trim(), 60));
                PreferenceUtil.put(CrazyHomeTabActivity.this, "key_basketball_list", FloatParser.parse(data.getData().getBasketBall().trim(), 10));
                PreferenceUtil.put(CrazyHomeTabActivity.this, "key_basketball_detail", FloatParser.parse(data.getData().getBasketBallDetail().trim(), 10));
                PreferenceUtil.put(CrazyHomeTabActivity.this, "group_match", FloatParser.parse(data.getData().getFootBallGroup().trim(), 60));
            }
        }, (e) -> {
        });

    }

    /**
     * Checks only the network provider; GPS is never consulted.
     */
    private boolean isLocationProviderEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    }

    /**
     * Registers for updates at most every 2000 ms and 5 m, but only when the network provider is
     * on and fine location permission has been granted. It then returns the last known fix, or
     * null if there is none or the checks failed.
     */
    private Location requestLocation() {
        Location lastLocation = null;
        if (isLocationProviderEnabled() && me.weyye.hipermission.HiPermission.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The fix that matters arrives later through locationListener. initLocation ignores
            // the return value.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 5, locationListener);
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (lastLocation != null)
            return lastLocation;
        else
            return null;

    }

    /**
     * Shared by reference with HomePagerAdapter, which reads this same list.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * getPageTitle indexes this array by page position, so it must have at least as many entries
     * as fragments; here there are five of each.
     */
    String[] tabTitles = {"比赛", "答题", "世界杯", "娱乐", "我的"};

    /**
     * Takes a single fix, then unregisters itself.
     */
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // Stored as "latitude,longitude", for example "31.2,121.5".
                PreferenceUtil.put(CrazyHomeTabActivity.this, "key_bannerlocation", location.getLatitude() + "," + location.getLongitude());
                // After this call, locationManager and the listener field are both null, so no
                // further updates arrive.
                locationManager.removeUpdates(locationListener);
                locationManager = null;
                if (locationListener != null)
                    locationListener = null;
            }
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {

        }
    };

    /**
     * Caches the first entry of the CSS config list under "key_details_css". An empty list or a
     * non-"0000" code leaves the old value in place.
     */
    private void loadCssConfig() {
        appClient.getCrazyState().compose(CrazyHomeTabActivity.this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState data) {
                        if (data != null) {
                            if ("0000".equals(data.getCode()) && data.getData().size() > 0) {
                                PreferenceUtil.put(CrazyHomeTabActivity.this, "key_details_css", data.getData().get(0));
                            }
                        }
                    }
                }

                , new ErrorConsumer(this.getApplicationContext()) {
                    // Overriding accept with an empty body means failures from this call are
                    // dropped.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Re-reads the current account from the server on a new thread and applies it on the main
     * thread. It is only called from onCreate when logged in, so getAccount() is expected to be
     * non-null there.
     */
    private void refreshUserInfo() {
        String userName = CaiboApp.getInstance().getAccount().userName;
        appClient.getUserInfo(userName).compose(CrazyHomeTabActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginSaveData>() {
                    public void accept(final LoginSaveData data) {
                        // A user_status of "0" sends the user to CrazyGuessHomeActivity through
                        // gotoLogin and shows a toast. None of the save steps below run in that
                        // case.
                        if (!TextUtils.isEmpty(data.user_status) && data.user_status.equals("0")) {
                            CaiboApp.getInstance().onLogin();
                            gotoLogin();
                            showToast("您的账号已被锁定，请联系客服");
                        } else {
                            // Saves the login data, three feature flags and the accesstoken
                            // (through saveUserPasswd) before any dialog is shown.
                            CaiboApp.getInstance().saveLoginData(data);
                            PreferenceUtil.put(CrazyHomeTabActivity.this, "iso2oversion", data.isO2OVersion);
                            PreferenceUtil.put(CrazyHomeTabActivity.this, "addictSwitch", data.addictSwitch);
                            PreferenceUtil.put(CrazyHomeTabActivity.this, "issetpwd", data.isForgetPD);
                            CaiboApp.getInstance().saveUserPasswd(data.accesstoken);

                            // A result of "0" shows resultMsg in a TipDialog. It does not stop the
                            // red-packet handling below.
                            if ("0".equals(data.result)) {
                                new TipDialog(CrazyHomeTabActivity.this, data.resultMsg).show();
                            }

                            // Builds a HongbaoDialog from hongbaoMsg. The fourth argument is true
                            // when button text is present; the fifth is true when showtype is "1".
                            if (data.hongbaoMsg != null) {
                                final HongbaoDialog hongbaoDialog = new HongbaoDialog(CrazyHomeTabActivity.this, data.hongbaoMsg.getAwardInfo(), data.hongbaoMsg.getButtonInfo(),
                                        !StringUtil.isEmpty(data.hongbaoMsg.getButtonInfo()), data.hongbaoMsg.getShowtype().equals("1"), data.hongbaoMsg.getFunction().getReturnType(), data.hongbaoMsg.getFunction().getTopicID(), data.hongbaoMsg.getFunction().getLotteryID());
                                // A showtype of "2" pins the dialog to the top centre. Every other
                                // value centres it.
                                if (data.hongbaoMsg.getShowtype().equals("2")) {
                                    hongbaoDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                                } else {
                                    hongbaoDialog.getWindow().setGravity(Gravity.CENTER);
                                }
                                hongbaoDialog.show();
                                // Sends message 3 to the dialog's own handler one second after
                                // showing it.
                                hongbaoDialog.handler.sendEmptyMessageDelayed(3, 1000);

                                // Only when returnType is "2" do the action and content views get
                                // click handlers. Both handlers behave the same way: logged out
                                // goes to login, logged in jumps with type 51. Either way the
                                // dialog is dismissed.
                                if (data.hongbaoMsg.getFunction().getReturnType().equals("2")) {
                                    hongbaoDialog.actionView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!isLogin()) {
                                                gotoLogin();
                                                hongbaoDialog.dismiss();
                                            } else {
                                                jumpType = 51;
                                                jump(jumpType, false);
                                                hongbaoDialog.dismiss();
                                            }
                                        }
                                    });
                                    hongbaoDialog.contentView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!isLogin()) {
                                                gotoLogin();
                                                hongbaoDialog.dismiss();
                                            } else {
                                                jumpType = 51;
                                                jump(jumpType, false);
                                                hongbaoDialog.dismiss();
                                            }
                                        }
                                    });

                                }
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    // Errors from the user-info refresh are dropped.
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Starts at 0, matching the initial tab selected in initTabs.
     */
    private int currentTab = 0;

    /**
     * Records that the guide was shown, and onDestroy clears the flag again. The rest runs only
     * when there are more than two pages, so selectTab(2) never indexes past the adapter.
     */
    private void showShareGuide() {
        PreferenceUtil.put(this, "cpscore_share_guide", true);
        if (mViewPager.getAdapter().getCount() > 2) {
            mTablayout.selectTab(2, false);
            ShareHintDialogFragment.newInstance("1").show(getSupportFragmentManager(), "share_hint");
            EventBus.getDefault().post(new ShareGuideShownEvent());
        }
    }

    /**
     * Static, so it holds no reference to the activity. It serves the prebuilt fragments instead
     * of creating them in getItem.
     */
    private static class HomePagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;
        String[] titles;

        public HomePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * FragmentPagerAdapter calls this only for positions its FragmentManager has not already
         * restored, so the same instance from the list is returned each time.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Asks the server whether today's sign-in bonus was taken. Only when getCurrentDayIsGain is
     * "0" does the sign-in dialog appear. Logged-out users make no request.
     */
    private void checkSignIn() {
        if (isLogin()) {
            appClient.getEverydayLogin(getCurrentUserName()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(bean -> {
                        if (bean != null && ("0000").equals(bean.getCode())) {
                            if ("0".equals(bean.getCurrentDayIsGain())) {
                                SignInDialogFragment.newInstance().show(getSupportFragmentManager(), "signin");
                            }
                        }
                    }, new ErrorConsumer(this));
        }
    }

    /**
     * Reports the process end to the monitor agent and posts AppExitEvent to EventBus subscribers.
     * It then opens DummyActivity before finishing this screen.
     */
    private void exitApp() {
        EguanMonitorAgent.getInstance().onKillProcess(this);
        EventBus.getDefault().post(new AppExitEvent());
        startActivity(new Intent(this, DummyActivity.class));
        finish();

    }

    /**
     * Passed to every Tencent share and result call. All three callbacks are empty, so outcomes
     * are received but not acted on.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onCancel() {
            // 分享取消后回调

        }

        @Override
        public void onComplete(Object response) {
            // 分享成功后回调


        }

        @Override
        public void onError(UiError error) {
            // 分享出错后回调

        }

    }

    /**
     * A single shared instance, so onActivityResult hands results to the same listener that
     * shareToQQ used.
     */
    private ShareUiListener qqShareListener = new ShareUiListener();

    /**
     * Packs the share fields into the Bundle keys the Tencent SDK reads. The SDK call is posted to
     * the SDK's main-thread handler.
     */
    private void shareToQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareSummary);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", "");
        params.putString("cflag", "其它附加功能");

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(CrazyHomeTabActivity.this, params, qqShareListener);
            }
        });
    }

    /**
     * Creates the WeChat and QQ SDK handles and the share popup. It must run before any
     * InviteFriendEvent arrives, because that handler shows sharePopup without a null check.
     */
    private void initShare() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);
        tencent = Tencent.createInstance(com.sylevo.common.wxapi.Constants.QQ_APP_ID, this);

        shareTitle = "疯狂尽享 体育之乐";
        shareSummary = "每天免费领彩票";

        // The click id decides the target: QQ goes through shareToQQ and the WeChat item shares to
        // the timeline. Any other id does nothing after the URL is rebuilt.
        sharePopup = new SharePopwindow(this, new ShareItemClickListener() {
            @Override
            public void onclick(View v, int position) {
                shareUrl = "http://share.example/module/app/share/register.html?userId=" + getAccountUserId();
                switch (position) {
                    case R.id.share_tv_qq:
                        shareToQQ();
                        break;
                    case R.id.share_tv_wechatfriend:
                        weixinUtil.shareToTimeline(null, shareTitle, shareUrl, shareSummary, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        sharePopup.init();
    }

    /**
     * Saves the server's URL list through AppUtils when the code is "0000". Failures go to
     * ErrorConsumer.
     */
    private void loadAdList() {
        appClient.getUrlList().compose(CrazyHomeTabActivity.this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data != null && ("0000").equals(data.getCode())) {
                List<String> urlAdd = new ArrayList<>();
                // Copies into a new list, so later changes to data.getData() do not reach what
                // AppUtils saved.
                urlAdd.addAll(data.getData());
                AppUtils.saveUrlList(this, urlAdd);

            }
        }, new ErrorConsumer(this));
    }

    /**
     * Every "not logged in" path in this class goes through here or calls
     * CrazyGuessHomeActivity.start directly.
     */
    private void gotoLogin() {
        CrazyGuessHomeActivity.start(this);
    }

    /**
     * Guards onResume so the privacy prompt is shown at most once per activity instance, even
     * across several resumes.
     */
    private boolean privacyPromptShown = false;

    // 每天重置计数，登录与未登录各自每天最多展示3次
    private boolean shouldShowActivityAd() {
        boolean shouldShow = true;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        String dateNow = formatter.format(curDate);
        String lastDate = PreferenceUtil.get(this, "key_open_activity", "");
        // The first call on a new day stores today's date and zeroes both counters, e.g. lastDate
        // "20240101" against dateNow "20240102".
        if (!dateNow.equals(lastDate)) {
            PreferenceUtil.put(this, "key_open_activity", dateNow);
            PreferenceUtil.put(this, "key_open_acitivty_count", 0);
            PreferenceUtil.put(this, "key_open_acitivty_count_notlogin", 0);
        }
        // Each call that returns true also consumes a slot. For example, a logged-in count of 2 is
        // stored as 3 and returns true; the next call reads 3 and returns false.
        if (isLogin()) {
            int login = PreferenceUtil.get(this, "key_open_acitivty_count", 0);
            if (login < 3) {
                PreferenceUtil.put(this, "key_open_acitivty_count", ++login);
                return shouldShow;
            }
        } else {
            int noLogin = PreferenceUtil.get(this, "key_open_acitivty_count_notlogin", 0);
            if (noLogin < 3) {
                PreferenceUtil.put(this, "key_open_acitivty_count_notlogin", ++noLogin);
                return shouldShow;
            }
        }

        return false;
    }

    /**
     * Requests the ad and, on code "0000", shows it in a cancelable dialog. Tapping the image
     * opens a web page for type "0" or starts a download for type "2". Any tap also dismisses the
     * dialog. Errors are only logged.
     */
    private void showActivityAd() {
        appClient.getActivityAd(this, "0", data -> {
            if (data != null) {
                if (data.getCode().equals("0000")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
                    View dialog_view = View.inflate(this, R.layout.dialog_activity_show, null);
                    builder.setView(dialog_view);
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog_view.findViewById(R.id.close_activity).setOnClickListener(view -> dialog.dismiss());
                    ImageView imageView = (ImageView) dialog_view.findViewById(R.id.ad_view);
                    ImageLoader.load(this, data.getData().getImage(), imageView, -1, -1);
                    imageView.setOnClickListener(view -> {
                        if (("0").equals(data.getData().getType())) {
                            CustomWebActivity.startUrl(this, data.getData().getUrl());
                        } else if (("2").equals(data.getData().getType())) {
                            UpdateService.getInstance().startDownload(data.getData().getUrl());
                        }
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            }
        }, e -> {
            LogUtil.logError("ad view erroe:" + e.toString());
        });
    }

    /**
     * Two seconds after delayed init, it may show the ad once more.
     */
    @Override
    protected void onDelayedInit() {
        super.onDelayedInit();
        TimerUtil.delay(this, 2000, new TimerCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shares the logged-in counter with shouldShowActivityAd but skips that method's
                // date reset and login check. The count it reads is whatever value was last
                // stored.
                int count = PreferenceUtil.get(CrazyHomeTabActivity.this, "key_open_acitivty_count", 0);
                if (count < 3) {
                    PreferenceUtil.put(CrazyHomeTabActivity.this, "key_open_acitivty_count", ++count);
                    showActivityAd();
                }
            }
        });
    }

    /**
     * Callers pass indices into the five-page order set up in initTabs. No range check is done
     * here.
     */
    public void selectTab(int tab) {
        mTablayout.selectTab(tab, false);
    }

    @Override
    public void onSelectionChanged(ArrayList<String> mSelectLeagues) {
        // Only warns when more than five entries are selected; the selection itself is not changed
        // here.
        if (mSelectLeagues.size() > 5) {
            showToast("最多只能选择5个串法");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to Tencent first, so QQ share callbacks reach qqShareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data,
                qqShareListener);

        // For request 10100 with one of the three listed result codes, the intent data is also
        // passed to handleResultData.
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }

    /**
     * Must run before requestLocation, because that method dereferences locationManager.
     */
    public void initLocation() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        requestLocation();
    }

    /**
     * Counts live-chat login retries. onStart resets it before each fresh login, and the error
     * callback allows three retries, so there are at most four attempts.
     */
    int liveRetryCount = 0;

    /**
     * The steps run in order: layout, then view setup, then login-dependent fetches, then SDK
     * setup and the optional ad. The tab layout must exist before initTabs and setTab3Visibility
     * use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazyhometab);
        LogUtil.logError("init tab enter");

        // onNewIntent sets this back to false, so it is true only when the screen was freshly
        // created.
        PreferenceUtil.put(this, "is_first_enter", true);

        // Registered here and removed in onDestroy.
        ActivityStack.addActivity(this, this.getClass());

        screenWidth = DisplayUtil.getScreenWidth();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // The tab layout hides tab 3 even though its page is still in the adapter; tab 2 is the score page (LiveFragment, or CrazyScoreLiveFragment in hide mode).
        mTablayout.setTab3Visibility(View.GONE);

        setTitle("");
        initLocation();
        initTabs();
        // Integer arithmetic. On a 1080 px wide screen where 12 dp is 36 px and 17 dp is 51 px,
        // leftOffset is 270 − 36 = 234 and rightOffset is 810 − 51 = 759.
        leftOffset = screenWidth / 4 - DisplayUtil.dpToPx(12);
        rightOffset = screenWidth * 3 / 4 - DisplayUtil.dpToPx(17);


        // With no account at all, the login type is forced to "0".
        if (getCurrentAccount() == null) {
            PreferenceUtil.put(this, "logintype", "0");
        }
        startService(new Intent(this, BackgroundService.class));
        if (isLogin()) {
            refreshUserInfo();
        }

        // skipUpdateCheck is decided outside this class; when it returns true, the quiet update
        // check is not run.
        if (!skipUpdateCheck()) {
            UpdateService.getInstance().checkUpdateQuietly(true, this);
        }
        loadCssConfig();
        // Success sets the live-login flag, clears the in-progress flag and posts
        // LiveLoginSuccessEvent. After the retries run out, both flags are cleared instead.
        liveLoginHelper = new LoginManager(this, new ChatLoginListener() {
            @Override
            public void onError(String module, int code, String message) {
                // Each retry logs in again with the stored id and signature from LiveUserInfo.
                if (liveRetryCount < 3) {
                    liveRetryCount++;
                    liveLoginHelper.login(LiveUserInfo.getInstance().getId(), LiveUserInfo.getInstance().getUserSig());
                } else {
                    CaiboApp.getInstance().setLiveLoginFlag(false);
                    CaiboApp.getInstance().setLiveLoginInProgress(false);
                }
            }

            @Override
            public void onSuccess() {
                CaiboApp.getInstance().setLiveLoginFlag(true);
                CaiboApp.getInstance().setLiveLoginInProgress(false);
                EventBus.getDefault().post(new LiveLoginSuccessEvent());
            }
        });
        loadAdList();
        loadFootballConfig();
        loadExchangeRatio();

        initShare();
        // On a first launch "key_show_pri" is false, so the ad waits for the privacy prompt in
        // onResume. Both paths go through the same daily limit in shouldShowActivityAd.
        if (PreferenceUtil.get(this, "key_show_pri", false) && shouldShowActivityAd())
            showActivityAd();
    }

    /**
     * Releases the shared singletons this screen started. It clears the Glide memory cache and
     * expert cache, and detaches the live-login status listener. Preferences are updated before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        UpdateService.getInstance().release();

        DataManager.getInstance().destroy();

        com.bumptech.glide.Glide.get(this).clearMemory();

        ExpertCache.getInstance(getApplicationContext()).clear();

        ILiveLoginManager.getInstance().setUserStatusListener(null);
        // Sets "key_app_close" only when "key_guess_tips" reads 1.
        if (PreferenceUtil.get(this, "key_guess_tips", 0) == 1) {
            PreferenceUtil.put(this, "key_app_close", true);
        }
        PreferenceUtil.put(this, "cpscore_share_guide", false);
        super.onDestroy();

    }

    @Subscribe
    public void onDownLoadEvent(DownloadEvent event) {

    }

    /**
     * Hands the APK info to DownLoadApkService under the "data_in" extra. The service does the
     * download.
     */
    @Subscribe
    public void onDownLoadStartEvent(DownLoadApkInfo info) {
        Intent service = new Intent(this, DownLoadApkService.class);
        service.putExtra("data_in", info);
        startService(service);
    }


    @Subscribe
    public void onEvent(SelectSecondTabEvent event) {
        selectTab(1);
    }

    @Subscribe
    public void onEvent(SelectFirstTabEvent event) {
        selectTab(0);
    }

    /**
     * The index is checked against the adapter size first, so an out-of-range position from a
     * poster is ignored.
     */
    @Subscribe
    public void onEvent(SelectTabEvent event) {
        if (mViewPager.getAdapter().getCount() > event.getPosition()) {
            mTablayout.selectTab(event.getPosition(), false);
        }

    }


    @Subscribe
    public void onEvent(ChatRefreshEvent event) {
        selectTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowShareGuideEvent event) {
        showShareGuide();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteFriendEvent event) {
        sharePopup.show(mShareLineView);
    }

    /**
     * Starts this activity again. What happens to the existing instance depends on the launch mode
     * and flags.
     */
    @Subscribe
    public void onEvent(OpenHomeEvent event) {
        startActivity(new Intent(this, CrazyHomeTabActivity.class));
    }

    /**
     * Shows each posted message in a new TipDialog.
     */
    @Subscribe
    public void onEventMainThread(ShowMessageEvent event) {
        String message = event.getMessage();
        new TipDialog(this, message).show();
    }

    /**
     * Re-runs the daily sign-in check when another part of the app asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkSign(CheckSignEvent event) {
        checkSignIn();
    }

    /**
     * Handles a fresh intent to this activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Marks that the screen was re-entered, not created, in contrast to onCreate.
        PreferenceUtil.put(this, "is_first_enter", false);
        // The extra "skip_positioin" (spelled that way) carries a tab index. -1 means none was
        // given.
        int position = intent.getIntExtra("skip_positioin", -1);
        if (position != -1) {
            // 100 is a sentinel for the share guide, not a tab index. Any other value is passed to
            // the tab layout as-is.
            if (100 == position) {
                showShareGuide();
            } else {
                mTablayout.selectTab(position, false);
            }
        }
    }

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {

        // An open share popup takes priority and consumes the back press.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            return;
        }
        // Double-press to exit. A press at 10000 ms shows the toast; a second press at 11500 ms
        // (1500 ≤ 2000) exits, while one at 12500 ms shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast(getString(R.string.pressonemoreforexit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // While "isfirstquit" reads true, exiting goes through the shortcut dialog. Either of
            // its buttons clears the flag and exits.
            if (Boolean.valueOf(PreferenceUtil.get(this, "isfirstquit")))
                showExitDialog();
            else
                exitApp();
        }

    }

    public void showExitDialog() {
        new AlertDialog.Builder(this).setMessage(
                R.string.createshortcut)
                .setTitle("提示").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createShortcut();
                        // The flag is cleared before exitApp, so the dialog is not offered again
                        // once a button has been pressed.
                        PreferenceUtil.put(CrazyHomeTabActivity.this, "isfirstquit", false);
                        exitApp();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferenceUtil.put(CrazyHomeTabActivity.this, "isfirstquit", false);
                exitApp();
            }
        }).show();
    }

    /**
     * Asks the launcher, through the INSTALL_SHORTCUT broadcast, to add a home-screen icon. The
     * icon is built from the app's name, launcher icon and launch intent.
     */
    public void createShortcut() {
        Intent shortcut = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        String title = getString(AppUtils.getAppNameResId());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this,
                        AppUtils.getLauncherIcon()));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        // Uses the package's own launch intent, so the shortcut opens the app the same way the
        // launcher icon does.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getPackageManager().getLaunchIntentForPackage(getPackageName()));
        sendBroadcast(shortcut);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Until "key_show_pri" is stored as true, each new instance shows the privacy prompt on
        // its first resume.
        if (!PreferenceUtil.get(this, "key_show_pri", false)) {
            if (!privacyPromptShown) {
                privacyPromptShown = true;
                ChatTipHelper.show(CrazyHomeTabActivity.this, new ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        // A result of 1 records acceptance and may show the ad, within the daily
                        // limit. Any other result closes this activity.
                        if (result == 1) {
                            PreferenceUtil.put(CrazyHomeTabActivity.this, "key_show_pri", true);
                            if (shouldShowActivityAd())
                                showActivityAd();
                        } else {
                            CrazyHomeTabActivity.this.finish();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Starts DataManager (stopped again in onStop) and reloads LiveUserInfo before deciding how to
     * log in to live chat.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DataManager.getInstance().start();
        LiveUserInfo.getInstance().init(this);
        // With a stored live id: when a logged-in app user differs from that id and no login is
        // running, CaiboApp.startLiveLogin is called. Otherwise the else branch is reached, even
        // while a login is in progress.
        if (!TextUtils.isEmpty(LiveUserInfo.getInstance().getId())) {
            //如果登录用户改变，自动注销并重新登录
            if (isLogin() && !TextUtils.equals(LiveUserInfo.getInstance().getId(), getLiveUserId())
                    && !CaiboApp.getInstance().isLiveLoginInProgress()) {
                CaiboApp.getInstance().startLiveLogin();
            } else if (ILiveSDK.getInstance().getAVContext() == null) { //如果没有登录、重新登录
                // This path runs only when ILiveSDK has no AV context. It resets the retry count,
                // marks a login in progress, initialises the chat context and logs in directly
                // through liveLoginHelper.
                liveRetryCount = 0;
                CaiboApp.getInstance().setLiveLoginFlag(false);
                CaiboApp.getInstance().setLiveLoginInProgress(true);
                ChatInitializer.initContext(this.getApplicationContext());
                liveLoginHelper.login(LiveUserInfo.getInstance().getId(), LiveUserInfo.getInstance().getUserSig());
            }
        } else {
            // With no stored live id, LiveLoginIntentService does the login unless one is already
            // in progress. The in-progress flag is set first so later onStart calls do not start a
            // second one.
            if (!CaiboApp.getInstance().isLiveLoginInProgress()) {
                CaiboApp.getInstance().setLiveLoginFlag(false);
                CaiboApp.getInstance().setLiveLoginInProgress(true);
                startService(new Intent(CrazyHomeTabActivity.this, LiveLoginIntentService.class));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with DataManager start in onStart.
        DataManager.getInstance().stop();
    }
}
