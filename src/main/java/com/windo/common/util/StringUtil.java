/*
 * String tests and EditText input limits. The format tests answer false for null instead of
 * throwing, and each filter setter replaces all of the field's existing filters.
 */
package com.windo.common.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class StringUtil {

    public static boolean isEmpty(Object value) {
        // Also true for the literal text "null", so both " " and "null" count as empty.
        return value == null || value.toString().trim().length() == 0 || "null".equals(value.toString());
    }

    public static String toSafeString(String value) {
        return value == null ? "" : value;
    }

    public static String normalize(String value) {
        // Removes all whitespace, inner whitespace too, so " a b " gives "ab".
        return value == null ? "" : value.replaceAll("\\s", "");
    }

    public static String decode(String value) {
        try {
            // '+' becomes a space; a malformed escape such as "%zz" makes URLDecoder throw, and
            // the input then comes back unchanged.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static boolean isNumber(String value) {
        // An optional minus and decimal part: "-1.5" passes, while "+1", ".5" and "1." do not.
        return value != null && Pattern.matches("-?\\d+(\\.\\d+)?", value);
    }

    public static boolean isNumeric(String value) {
        return value != null && Pattern.matches("\\d+", value);
    }

    public static boolean isEmail(String value) {
        return value != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", value);
    }

    public static boolean isMobile(String value) {
        // Eleven digits starting with 1; nothing else about the number is checked.
        return value != null && Pattern.matches("1\\d{10}", value);
    }

    public static boolean isIdCard(String value) {
        // Form only: 15 digits, or 17 digits followed by a digit or X; the check digit is not
        // verified.
        return value != null && Pattern.matches("\\d{15}|\\d{17}[\\dXx]", value);
    }

    /** Names are at most 10 characters, as the author form checks. */
    public static void setNameInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
    }

    /** Introductions are at most 300 characters, as the author form checks. */
    public static void setDescInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(300)});
    }

    /** An email address takes no whitespace. */
    public static void setEmailInputFilter(EditText editText) {
        // Strips whitespace from each typed or pasted piece; the returned text always replaces the
        // inserted part, even when nothing was removed.
        editText.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) ->
                source.subSequence(start, end).toString().replaceAll("\\s", "")});
    }
}
