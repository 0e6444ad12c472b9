// Stand-in for Tencent iLive's login manager, which no registry serves here: logs an id with its
// signature into the in-process IM (TIMManager). The SDK must be started (ILiveSDK.initSdk) and the
// id and signature non-empty; results come on the main thread.
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

public class ILiveLoginManager {
    private static final ILiveLoginManager instance = new ILiveLoginManager();
    private TILVBStatusListener statusListener;

    public interface TILVBStatusListener {
        void onForceOffline(int error, String message);
    }

    public static ILiveLoginManager getInstance() {
        return instance;
    }

    public void iLiveLogin(String id, String sig, ILiveCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (ILiveSDK.getInstance().getAppContext() == null) {
            main.post(() -> callBack.onError("ILiveSDK", 8006, "sdk not initialized"));
        } else if (TextUtils.isEmpty(id) || TextUtils.isEmpty(sig)) {
            main.post(() -> callBack.onError("IMSDK", 6017, "invalid id or sig"));
        } else {
            main.post(() -> {
                TIMManager.getInstance().setLoginUser(id);
                ILiveSDK.getInstance().setAVContext(new Object());
                callBack.onSuccess(null);
            });
        }
    }

    /**
     * The listener is kept but never called in this stub, unlike iLive, which calls onForceOffline
     * when the user is forced offline.
     */
    public void setUserStatusListener(TILVBStatusListener listener) {
        statusListener = listener;
    }
}
