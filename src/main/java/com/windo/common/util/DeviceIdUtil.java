/*
 * Reads the ANDROID_ID secure setting through the application singleton, so callers need no
 * Context.
 */
package com.windo.common.util;

import android.provider.Settings;

import com.sylevo.caibo.CaiboApp;

public class DeviceIdUtil {

    /** The device's Android id, or null when the app is not running. */
    public static String getDeviceId() {
        CaiboApp app = CaiboApp.getInstance();
        return app == null ? null : Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
