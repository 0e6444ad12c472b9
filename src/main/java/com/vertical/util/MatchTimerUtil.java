/*
 * Adds minutes and seconds and prints mm:ss, dropping any fraction of a second.
 */
package com.vertical.util;

import java.util.Locale;

/** The running clock of a match in play, from its minutes and extra seconds. */
public class MatchTimerUtil {
    public static String showMatchTime(String minutes, double seconds) {
        // "45" with 30.0 gives 2730 seconds, shown as "45:30"; unparsable minutes count as 0.
        int total = (int) (NumberUtil.toDouble(minutes, 0) * 60 + seconds);
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }
}
