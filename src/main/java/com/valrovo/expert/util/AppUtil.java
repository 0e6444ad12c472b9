/*
 * Small helpers for the expert screens: the channel id from the app, counts shortened to units of
 * 万, login routing, and lenient integer parsing.
 */
package com.valrovo.expert.util;

import android.app.Activity;
import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.util.LoginIntents;
import com.vertical.util.NumberUtil;

import java.util.Locale;

public class AppUtil {

    public static String getChannel(Context context) {
        return CaiboApp.getInstance().getChannelId();
    }

    /** 12345 gives "1.2万"; below ten thousand the whole number. */
    public static String formatCount(String count) {
        double n = NumberUtil.toDouble(count, 0);
        // %.1f rounds, so 99960 gives "10.0万"; below the limit the fraction is dropped, so
        // "9999.9" gives "9999", and text that is not a number gives "0".
        return n >= 10000 ? String.format(Locale.US, "%.1f万", n / 10000) : String.valueOf((long) n);
    }

    public static void goLogin(Context context) {
        LoginIntents.toLogin(context);
    }

    public static void toLogin(Activity activity) {
        LoginIntents.toLogin(activity);
    }

    /**
     * Truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3; null and non-numbers give 0,
     * and values beyond the int range clamp to its ends.
     */
    public static int toInt(String value) {
        return (int) NumberUtil.toDouble(value, 0);
    }
}
