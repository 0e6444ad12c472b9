/*
 * Counts the handicap in quarter-balls and names whole or half steps from the table, joining two
 * neighbouring entries for a quarter line.
 */
package com.valrovo.expert.util;

/** An Asian handicap line in words: "0.25" gives "平手/半球", "-1" gives "受一球"; anything else is shown as given. */
public class HandicapFormatter {
    private static final String[] LINES = {"平手", "半球", "一球", "球半", "两球", "两球半", "三球", "三球半", "四球", "四球半", "五球"};

    public static String format(String handicap) {
        double value;
        try {
            value = Double.parseDouble(handicap.trim());
        } catch (RuntimeException e) {
            return handicap;
        }
        // 1.5 gives 6 quarters, an even count, so LINES[3] "球半"; 0.75 gives 3, an odd count, so
        // "半球/一球".
        int quarters = (int) Math.round(Math.abs(value) * 4);
        // Lines past five balls (21 quarters and up) would index beyond the table, so they are
        // returned unchanged.
        if (quarters / 2 + quarters % 2 >= LINES.length) {
            return handicap;
        }
        String line = quarters % 2 == 0 ? LINES[quarters / 2] : LINES[quarters / 2] + "/" + LINES[quarters / 2 + 1];
        return (value < 0 ? "受" : "") + line;
    }
}
