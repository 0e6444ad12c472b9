// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), which no registry serves: accepts the calls, pushes nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void unregisterPush(Context context) {
    }
}
