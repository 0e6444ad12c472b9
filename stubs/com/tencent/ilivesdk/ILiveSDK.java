// Stand-in for Tencent iLive's ILiveSDK, which no registry serves here: the SDK's start-up, and the
// AV context that exists only while a user is logged in.
package com.tencent.ilivesdk;

import android.content.Context;

public class ILiveSDK {
    private static final ILiveSDK instance = new ILiveSDK();
    private Context context;
    private Object avContext;

    public static ILiveSDK getInstance() {
        return instance;
    }

    /**
     * appId and accountType are ignored in this stub, unlike iLive, which sets up the app with
     * them.
     */
    public void initSdk(Context context, int appId, int accountType) {
        this.context = context;
    }

    public Context getAppContext() {
        return context;
    }

    /** null until a user is logged in. */
    public Object getAVContext() {
        return avContext;
    }

    public void setAVContext(Object avContext) {
        this.avContext = avContext;
    }
}
