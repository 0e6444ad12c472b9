package com.sylevo.common.wxapi;

public class Constants {
    /** The app's WeChat app id. */
    public static final String APP_ID = "";
}
