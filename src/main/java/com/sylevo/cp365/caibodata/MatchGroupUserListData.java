/*
 * Lists the members of a chat group under data, each with a nick name, an avatar and a type, all
 * as Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MatchGroupUserListData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One member; type is a String, so any check on it compares text rather than an int.
     */
    public static class DataBean {
        private String nick_name;
        private String head;
        /** "1": the group's host. */
        private String type;

        public String getHead() {
            return head;
        }

        public String getType() {
            return type;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
