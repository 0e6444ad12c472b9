/*
 * Carries a code, a ratio and its display name, all Strings, so the ratio needs parsing before
 * use.
 */
package com.sylevo.cp365.caibodata;

public class IntegralRatio {
    private String code;
    private String ratio;
    private String ratio_name;

    public String getCode() {
        return code;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRatio_name() {
        return ratio_name;
    }
}
