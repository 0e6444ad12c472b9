/*
 * Holds a match's analysis reply: the two team names at the top and an AnalysisBean with every
 * table. Each table list holds wrapper beans whose data list carries the rows, so reading rows
 * takes two steps, for example getHistory() and then a wrapper's getData(). History and recent
 * rows use empty MatchRow subclasses and coming matches use MatchRow directly, so any MatchRow
 * getter reads all three.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A match's analysis: rankings, head-to-head, each team's recent and coming matches (the football
 * analysis answers in the same shape, with technical statistics). Each history and recent list
 * ends with a summary entry holding the win, loss and rate totals.
 */
public class BasketballAnalysisData {
    private String host_name;
    private String guest_name;
    private AnalysisBean analysis;

    public String getHost_name() {
        return host_name;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public AnalysisBean getAnalysis() {
        return analysis;
    }

    /** A match row; in a summary entry only win, lost and rate are set. */
    public static class MatchRow {
        /**
         * Dates, names and scores are kept as strings; nothing here parses or formats them.
         */
        private String match_date;
        private String league_name;
        private String host_name;
        private String guest_name;
        private String host_score;
        private String guest_score;
        /**
         * These are ints, so rows that are not summaries read 0 rather than null; rate stays a
         * string as sent.
         */
        private int win;
        private int lost;
        private String rate;

        public String getMatch_date() {
            return match_date;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getHost_name() {
            return host_name;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getHost_score() {
            return host_score;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public int getWin() {
            return win;
        }

        public int getLost() {
            return lost;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * All lists are read-only and null until filled, so callers check each one before reading it.
     */
    public static class AnalysisBean {
        /**
         * Ranking rows, with one host string and one guest string per entry.
         */
        private List<OrderBean> order;
        /**
         * Head-to-head tables; host_home_history has the same shape.
         */
        private List<HistoryBean> history;
        private List<HistoryBean> host_home_history;
        /**
         * Recent-match tables for host and guest; the two *_home_recent lists below have the same
         * shape.
         */
        private List<RecentBean> host_recent;
        private List<RecentBean> guest_recent;
        private List<RecentBean> host_home_recent;
        private List<RecentBean> guest_home_recent;
        /**
         * Coming matches, whose rows use MatchRow without a subclass.
         */
        private List<FutureBean> host_future;
        private List<FutureBean> guest_future;
        /**
         * Technical statistics reuse FootballDetailsData, with one host value, name and guest
         * value per row.
         */
        private List<FootballDetailsData> technical;

        public List<OrderBean> getOrder() {
            return order;
        }

        public List<HistoryBean> getHistory() {
            return history;
        }

        public List<HistoryBean> getHost_home_history() {
            return host_home_history;
        }

        public List<RecentBean> getHost_recent() {
            return host_recent;
        }

        public List<RecentBean> getGuest_recent() {
            return guest_recent;
        }

        public List<RecentBean> getHost_home_recent() {
            return host_home_recent;
        }

        public List<RecentBean> getGuest_home_recent() {
            return guest_home_recent;
        }

        public List<FutureBean> getHost_future() {
            return host_future;
        }

        public List<FutureBean> getGuest_future() {
            return guest_future;
        }

        public List<FootballDetailsData> getTechnical() {
            return technical;
        }

        public static class OrderBean {
            private String host;
            private String guest;

            public String getHost() {
                return host;
            }

            public String getGuest() {
                return guest;
            }
        }

        public static class HistoryBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Adds nothing to MatchRow; it exists as its own type for the history tables.
             */
            public static class DataBean extends MatchRow {
            }
        }

        public static class RecentBean {
            private List<DataBeanXXX> data;

            public List<DataBeanXXX> getData() {
                return data;
            }

            /**
             * Adds nothing to MatchRow; it is the recent tables' own row type.
             */
            public static class DataBeanXXX extends MatchRow {
            }
        }

        public static class FutureBean {
            private List<MatchRow> data;

            public List<MatchRow> getData() {
                return data;
            }
        }
    }
}
