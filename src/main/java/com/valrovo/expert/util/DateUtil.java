/*
 * Converts yyyy-MM-dd strings for display and comparison. Every method builds its own
 * SimpleDateFormat on each call, so no parser state is shared between threads. The display helpers
 * return a fallback instead of throwing.
 */
package com.valrovo.expert.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Match dates (yyyy-MM-dd) for the live lists' day headers and the date picker. */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";

    public static long parseToMillis(String date, String pattern) throws ParseException {
        // Unlike the helpers below, failures are thrown to the caller; a date-only pattern yields
        // midnight in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
    }

    /** "2024-06-01" gives "06-01"; text that is not a date is returned as it is. */
    public static String formatDate(String date) {
        try {
            // Parsing is lenient and ignores text after the date, so month 13 rolls into January
            // of the next year and a trailing time is dropped; null comes back as null.
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new SimpleDateFormat(DAY, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The weekday of a yyyy-MM-dd date, e.g. "星期六"; "" when it is not a date. */
    public static String formatDateExtra(String date) {
        try {
            // Locale.CHINA gives Chinese weekday names whatever the device language is.
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(new SimpleDateFormat(DAY, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** Milliseconds between two yyyy-MM-dd dates, whichever comes first; Long.MAX_VALUE if either is not a date. */
    public static long getTimeDiff(String first, String second) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
            Date a = format.parse(first);
            Date b = format.parse(second);
            // Two dates two days apart give 172800000, unless the default time zone changes its
            // clock between them.
            return Math.abs(a.getTime() - b.getTime());
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }
}
