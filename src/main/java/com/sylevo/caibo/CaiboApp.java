/*
 * Acts as the process-wide Application, reachable statically once onCreate has run. It holds an
 * AccountManager and a lazily built CaiboService. The current user is the id stored in preferences
 * under "current_user_id": saveLoginData saves the Account and then stores its id, getAccount
 * looks the account up by that id, and onLogout removes it. The access token kept under
 * "user_passwd" doubles as the session id. Two flags track a live login started through
 * LiveLoginIntentService.
 */
package com.sylevo.caibo;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.network.CaiboService;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.util.AccountManager;

public class CaiboApp extends Application {
    /**
     * Null until onCreate runs, so getSessionId must not be called before then.
     */
    private static CaiboApp instance;
    private AccountManager accountManager;
    private CaiboService dataRepository;

    public static CaiboApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        accountManager = new AccountManager(this);
    }

    public CaiboService getDataRepository() {
        // Built on first use and reused afterwards.
        if (dataRepository == null) {
            dataRepository = new CaiboService();
        }
        return dataRepository;
    }

    public Account getAccount() {
        // Reads the id each time, so the result follows the last saveLoginData or onLogout;
        // isLoggedIn treats a null result as logged out.
        return accountManager.getAccount(PreferenceUtil.getString(this, "current_user_id"));
    }

    public Account getCurrentAccount() {
        return getAccount();
    }

    public boolean isLoggedIn() {
        return getAccount() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Copies the login reply field by field into a new Account and saves it; only then is its
     * userId stored as current, so getAccount can find it.
     */
    public void saveLoginData(LoginSaveData data) {
        Account account = new Account();
        account.userId = data.userId;
        account.userName = data.user_name;
        account.nickName = data.nick_name;
        account.mobile = data.mobile;
        account.isBindMobile = data.isbindmobile;
        account.trueName = data.trueName;
        account.usertype = data.usertype;
        account.unionStatus = data.untion_status;
        account.mid_image = data.mid_image;
        account.authentication = data.authentication;
        account.register_source = data.register_source;
        accountManager.saveAccount(account);
        PreferenceUtil.putString(this, "current_user_id", account.userId);
    }

    /**
     * The access token is stored under "user_passwd", and getSessionId later returns it.
     */
    public void saveUserPasswd(String accessToken) {
        PreferenceUtil.putString(this, "user_passwd", accessToken);
    }

    public String getUserPasswd() {
        return PreferenceUtil.getString(this, "user_passwd");
    }

    public void onLogin() {
        onLogout();
    }

    public void onLogout() {
        String userId = PreferenceUtil.getString(this, "current_user_id");
        // The account is removed only when an id is stored; both keys are then written as null
        // either way.
        if (!TextUtils.isEmpty(userId)) {
            accountManager.removeAccount(userId);
        }
        PreferenceUtil.putString(this, "current_user_id", null);
        PreferenceUtil.putString(this, "user_passwd", null);
    }

    public static String getSessionId() {
        return instance.getUserPasswd();
    }

    public static String getJsessionId() {
        return getSessionId();
    }

    public void saveUnloginId(String unloginId) {
        PreferenceUtil.putString(this, "unloginid", unloginId);
    }

    public String getImsi() {
        // Returns the device's Settings.Secure.ANDROID_ID, not any SIM value.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getChannelId() {
        // Read from the channel_id string resource, which getSid also returns.
        return getString(R.string.channel_id);
    }

    public String getSid() {
        return getChannelId();
    }

    public String getAppVersion() {
        try {
            // Returns the installed versionName, or an empty string if the package lookup fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    private boolean liveLoginFlag;
    /**
     * Set true by startLiveLogin and cleared only through setLiveLoginInProgress.
     */
    private boolean liveLoginInProgress;

    public void setLiveLoginFlag(boolean liveLoginFlag) {
        this.liveLoginFlag = liveLoginFlag;
    }

    public boolean isLiveLoginInProgress() {
        return liveLoginInProgress;
    }

    public void setLiveLoginInProgress(boolean liveLoginInProgress) {
        this.liveLoginInProgress = liveLoginInProgress;
    }

    /** Logs the current user into the live (IM) service again, through LiveLoginIntentService. */
    public void startLiveLogin() {
        // Both flags are set before the service starts, so anyone checking isLiveLoginInProgress
        // right after this call sees true.
        liveLoginFlag = false;
        liveLoginInProgress = true;
        startService(new Intent(this, LiveLoginIntentService.class));
    }
}
