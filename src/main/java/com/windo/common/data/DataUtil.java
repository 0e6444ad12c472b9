/*
 * isEmpty treats whitespace-only text as empty, and formatTime gives 14 digits, from the year down
 * to the seconds, in the device's time zone.
 */
package com.windo.common.data;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
    }
}
