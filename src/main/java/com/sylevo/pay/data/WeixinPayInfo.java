/*
 * WeChat pay request fields, public and filled by Gson from a response's data JSON.
 */
package com.sylevo.pay.data;

import com.google.gson.Gson;

public class WeixinPayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    public static WeixinPayInfo parse(String code, String data) {
        // Parses only when code is "0000" and data is non-null; otherwise every field of the
        // returned instance is null.
        return "0000".equals(code) && data != null ? new Gson().fromJson(data, WeixinPayInfo.class) : new WeixinPayInfo();
    }
}
