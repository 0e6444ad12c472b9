/*
 * Holds the league groups under data; each DataBean is one group with its name and status, and its
 * match_list rows are the leagues inside it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The league groups: "wode" holds the user's own leagues in their order, the others the leagues left out. */
public class LeagueEdit {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * match_status and match_name appear both here and on each league row, so the group and each
     * of its leagues carry their own values.
     */
    public static class DataBean {
        private String match_status;
        private String match_name;
        private List<MatchListBean> match_list;

        public String getMatch_status() {
            return match_status;
        }

        public String getMatch_name() {
            return match_name;
        }

        public List<MatchListBean> getMatch_list() {
            return match_list;
        }

        /**
         * One league: an id, a name, a status and tag_flag, all Strings; with no setters, a row
         * keeps the values it was parsed with.
         */
        public static class MatchListBean {
            private String match_id;
            private String match_name;
            private String match_status;
            private String tag_flag;

            public String getMatch_id() {
                return match_id;
            }

            public String getMatch_name() {
                return match_name;
            }

            public String getMatch_status() {
                return match_status;
            }

            public String getTag_flag() {
                return tag_flag;
            }
        }
    }
}
