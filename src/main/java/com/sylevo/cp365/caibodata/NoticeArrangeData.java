/*
 * Carries a code and the arrange String, both unparsed, so callers compare arrange as text.
 */
package com.sylevo.cp365.caibodata;

/** Which matches the user's goal pushes cover: "1" all, "2" followed, "3" important. */
public class NoticeArrangeData {
    private String code;
    private String arrange;

    public String getCode() {
        return code;
    }

    public String getArrange() {
        return arrange;
    }
}
