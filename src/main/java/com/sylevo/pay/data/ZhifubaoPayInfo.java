/*
 * One order string, parsed by Gson only for code "0000" with non-null data; otherwise the field
 * stays null.
 */
package com.sylevo.pay.data;

import com.google.gson.Gson;

public class ZhifubaoPayInfo {
    public String orderString;

    public static ZhifubaoPayInfo parse(String code, String data) {
        return "0000".equals(code) && data != null ? new Gson().fromJson(data, ZhifubaoPayInfo.class) : new ZhifubaoPayInfo();
    }
}
