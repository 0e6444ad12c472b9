/*
 * Parses timestamps in "yyyy-MM-dd HH:mm:ss" form, or without seconds, and reformats them into
 * other patterns or into a relative day label. formatRelativeTime compares the local day numbers
 * of the parsed time and of now, then builds its label through reformatDate. reformatDate returns
 * the input unchanged when parsing fails, whereas formatDate and formatShortDate return an empty
 * string on any failure.
 */
package com.valrovo.corelib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static String formatDate(String source, String format) {
        String result = "";
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date oldDate = oldFormat.parse(source);
            SimpleDateFormat newFormat = new SimpleDateFormat(format);
            result = newFormat.format(oldDate);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatShortDate(String source, String format) {
        String result = "";
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date oldDate = oldFormat.parse(source);
            SimpleDateFormat newFormat = new SimpleDateFormat(format);
            result = newFormat.format(oldDate);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatRelativeTime(String source) {
        int zone = Calendar.getInstance().getTimeZone().getRawOffset();
        // Adding the zone's raw offset before dividing by milliseconds per day yields local day
        // numbers; at UTC+8 the offset is 28800000, so two instants on the same local day divide
        // to the same number.
        long today = (System.currentTimeMillis() + zone) / (1000 * 60 * 60 * 24);
        long tomorrow = (parseToMillis(source) + zone) / (1000 * 60 * 60 * 24);
        // 0 means the same local day and 1 the next one; any other gap, earlier days included,
        // gets the full date and time.
        long result = tomorrow - today;
        String dateTitle = "";
        if (0 == result) {
            dateTitle += "今天" + reformatDate(source, "HH:mm");
        } else if (1 == result) {
            dateTitle += "明天" + reformatDate(source, "HH:mm");
        } else {
            dateTitle = reformatDate(source, "yyyy-MM-dd HH:mm");
        }

        if (!TextUtils.isEmpty(dateTitle)) {
            source = dateTitle;
        }

        return source;
    }

    public static String reformatDate(String source, String format) {
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date oldDate = oldFormat.parse(source);
            SimpleDateFormat newFormat = new SimpleDateFormat(format);
            source = newFormat.format(oldDate);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        return source;
    }

    private static long parseToMillis(String source) {
        // Stays 0 when parsing fails, which places the time far in the past and sends
        // formatRelativeTime to its last branch.
        long millis = 0;
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date oldDate = null;
        try {
            oldDate = oldFormat.parse(source);
            millis = oldDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }
}
