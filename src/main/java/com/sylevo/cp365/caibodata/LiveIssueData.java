/*
 * Lists the days a match list offers under data; each entry has an issue date string and an isDay
 * flag, both Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The days (issues, yyyy-MM-dd) a match list offers; isDay "1" marks today. */
public class LiveIssueData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String issue;
        private String isDay;

        public String getIssue() {
            return issue;
        }

        public String getIsDay() {
            return isDay;
        }
    }
}
