// Stand-in for Xiaomi push (MiPushClient), which no registry serves here: it accepts the app's calls and
// registers nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void unregisterPush(Context context) {
    }
}
