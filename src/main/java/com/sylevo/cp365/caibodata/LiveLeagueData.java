/*
 * Holds football leagues under data: all groups them by letter, rm, bd and zc are flat lists of
 * the same ContentBean type, and fiveLeague is a list of Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Football leagues for the filter: all, grouped by letter, and the hot list, with the five big leagues. */
public class LiveLeagueData {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AllBean> all;
        private List<AllBean.ContentBean> rm;
        private List<AllBean.ContentBean> bd;
        private List<AllBean.ContentBean> zc;
        /**
         * Plain Strings rather than ContentBean rows, so matching them to the leagues is left to
         * the caller.
         */
        private List<String> fiveLeague;

        public List<AllBean> getAll() {
            return all;
        }

        public List<AllBean.ContentBean> getRm() {
            return rm;
        }

        public List<AllBean.ContentBean> getBd() {
            return bd;
        }

        public List<AllBean.ContentBean> getZc() {
            return zc;
        }

        public List<String> getFiveLeague() {
            return fiveLeague;
        }

        /**
         * One letter group, with that letter's leagues in content.
         */
        public static class AllBean {
            private String letter;
            private List<ContentBean> content;

            public String getLetter() {
                return letter;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            /**
             * One league row; LiveBasketballLeagueData uses this type as well.
             */
            public static class ContentBean {
                private String leagueId;
                private String leagueName;
                /**
                 * Not final and has a setter, so the filter's choice is kept on the row itself; as
                 * a boolean it is false when never set.
                 */
                private boolean selected;

                public String getLeagueId() {
                    return leagueId;
                }

                public String getLeagueName() {
                    return leagueName;
                }

                public boolean getSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
