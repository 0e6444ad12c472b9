/*
 * Reply holding one string, android_cp, with no code or message.
 */
package com.sylevo.cp365.caibodata;

public class BetPermission {
    private String android_cp;

    public String getAndroid_cp() {
        return android_cp;
    }
}
