/*
 * Carries new lines of a match's text commentary with a String code of its own, since it extends
 * no shared base type; each DataBean line pairs an id with its time and its text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Lines of a match's text commentary after the last one the app has. */
public class GameLiveTextBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String time;
        private String content;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
