/*
 * Turns a reply's code and JSON data into an info object and never returns null.
 */
package com.sylevo.caibo.db;

import com.google.gson.Gson;

public class NewAccountSkimInfo {
    public String mSystemTime;

    public static NewAccountSkimInfo parse(String code, String data) {
        // Any code but "0000", or null data, skips parsing.
        NewAccountSkimInfo info = "0000".equals(code) && data != null ? new Gson().fromJson(data, NewAccountSkimInfo.class) : null;
        return info != null ? info : new NewAccountSkimInfo();
    }
}
