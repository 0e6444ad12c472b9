package com.windo.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class StringUtil {

    public static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().length() == 0 || "null".equals(value.toString());
    }

    public static String toSafeString(String value) {
        return value == null ? "" : value;
    }

    public static String normalize(String value) {
        return value == null ? "" : value.replaceAll("\\s", "");
    }

    public static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static boolean isNumber(String value) {
        return value != null && Pattern.matches("-?\\d+(\\.\\d+)?", value);
    }

    public static boolean isNumeric(String value) {
        return value != null && Pattern.matches("\\d+", value);
    }

    public static boolean isEmail(String value) {
        return value != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", value);
    }

    public static boolean isMobile(String value) {
        return value != null && Pattern.matches("1\\d{10}", value);
    }

    public static boolean isIdCard(String value) {
        return value != null && Pattern.matches("\\d{15}|\\d{17}[\\dXx]", value);
    }
}
