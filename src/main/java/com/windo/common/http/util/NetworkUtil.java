/*
 * Reports the active network's state from ConnectivityManager and creates HttpConnection objects
 * for the task code. The type codes group mobile radio subtypes into three generations.
 */
package com.windo.common.http.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.windo.common.http.HttpConnection;

public class NetworkUtil {
    /**
     * Only builds the object; nothing is sent until execute is called.
     */
    public static HttpConnection createConnection(String url, String method) {
        return new HttpConnection(url, method);
    }

    /** -1 no network, 0 Wi-Fi, 4 mobile 2G, 5 mobile 3G, 6 other mobile (4G and later). */
    public static int getNetworkType(Context context) {
        // Requires the ACCESS_NETWORK_STATE permission; a network that is still connecting counts
        // as none.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return -1;
        // Any transport that is not mobile, such as Ethernet, also gives 0.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return 0;
        switch (info.getSubtype()) {
            // 2G radios: GPRS, EDGE, CDMA, 1xRTT and iDEN.
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 4;
            // 3G radios, including the HSPA family and eHRPD.
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 5;
            // LTE, newer radios and NETWORK_TYPE_UNKNOWN all land here, so a subtype not listed
            // reads as 6.
            default:
                return 6;
        }
    }

    /**
     * The same check as the -1 case above, given as a boolean.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
