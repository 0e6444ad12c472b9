/*
 * Holds the app ids used by the share SDKs and the Weibo redirect address.
 */
package com.sylevo.common.wxapi;

public class Constants {
    /** The app's WeChat app id. */
    public static final String APP_ID = "";
    /** The app's QQ app id. */
    public static final String QQ_APP_ID = "";
    /** The Weibo redirect address; the launcher replaces it with the server's domain reply. */
    public static String WeiBo_REDIRECT_URL = "";
}
