/*
 * Parses trimmed text to int, float or double. Null or unparsable input returns the caller's
 * fallback instead of throwing.
 */
package com.sylevo.cp365.util;

public class FloatParser {

    public static int parse(String value, int fallback) {
        return parseInt(value, fallback);
    }

    public static int parseInt(String value, int fallback) {
        try {
            // Only surrounding whitespace is trimmed, so " 12 " gives 12. A decimal such as "2.5"
            // is not an int and returns the fallback, as null does.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public static int toInt(String value, int fallback) {
        return parseInt(value, fallback);
    }

    public static float parseFloat(String value, float fallback) {
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public static double parseDouble(String value, double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
