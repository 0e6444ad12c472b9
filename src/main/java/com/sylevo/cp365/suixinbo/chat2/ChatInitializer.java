/*
 * Starts the live SDK with the app's id and account type, always passing the application context
 * so that no activity is held.
 */
package com.sylevo.cp365.suixinbo.chat2;

import android.content.Context;

import com.tencent.ilivesdk.ILiveSDK;

/** Starts the live (IM) SDK; a login needs it started. */
public class ChatInitializer {
    private static final int SDK_APP_ID = 0;
    private static final int ACCOUNT_TYPE = 0;

    public static void initContext(Context context) {
        ILiveSDK.getInstance().initSdk(context.getApplicationContext(), SDK_APP_ID, ACCOUNT_TYPE);
    }
}
