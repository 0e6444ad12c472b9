/*
 * One row of a statistics table, built from three strings. The two side values are parsed to
 * floats on every read, so callers can compare or draw them without parsing themselves.
 */
package com.sylevo.cp365.caibodata;

import com.sylevo.cp365.util.FloatParser;

/** One statistic of a match: the host's value, its name, the guest's value. */
public class FootballDetailsData {
    private String left;
    private String desc;
    private String right;

    public FootballDetailsData(String left, String desc, String right) {
        this.left = left;
        this.desc = desc;
        this.right = right;
    }

    public float getLeft() {
        return FloatParser.parseFloat(left, 0F);
    }

    public float getRight() {
        return FloatParser.parseFloat(right, 0F);
    }

    public String getDesc() {
        return desc;
    }
}
