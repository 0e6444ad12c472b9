/*
 * Holds a list of per-match updates, each keyed by matchId with two score strings, a start value
 * and a status, all kept as received. The list is null when the source lacks it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Current scores and states of the basketball matches in play. */
public class SyncBasketBallListData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One match's update. Callers find the match to refresh by matchId, and every value here is
     * text.
     */
    public static class DataBean {
        private String matchId;
        private String scoreHost;
        private String awayHost;
        private String start;
        private String status;

        public String getMatchId() {
            return matchId;
        }

        public String getScoreHost() {
            return scoreHost;
        }

        public String getAwayHost() {
            return awayHost;
        }

        public String getStart() {
            return start;
        }

        public String getStatus() {
            return status;
        }
    }
}
