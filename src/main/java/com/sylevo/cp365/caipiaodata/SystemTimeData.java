/*
 * A code other than "0000", or null data, yields a new empty object whose systemTime is null,
 * instead of null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.gson.Gson;

public class SystemTimeData {
    public String systemTime;

    public static SystemTimeData parse(String code, String data) {
        return "0000".equals(code) && data != null ? new Gson().fromJson(data, SystemTimeData.class) : new SystemTimeData();
    }
}
