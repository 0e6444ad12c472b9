/*
 * Parses numbers leniently: surrounding whitespace is trimmed, and null or malformed text yields
 * the caller's fallback instead of an exception; parseInt takes no decimals, so "3.0" gives the
 * fallback.
 */
package com.vertical.util;

public class NumberUtil {

    public static double toDouble(String value, double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
