/*
 * Holds oldList, a list of per-match updates keyed by matchId. Nothing here sets a field, so any
 * key missing from the source stays null, the list included.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Current scores and states of the football matches a list asked about. */
public class SyncFootBallListData {
    private List<OldListBean> oldList;

    public List<OldListBean> getOldList() {
        return oldList;
    }

    public static class OldListBean {
        private String matchId;
        private String scoreHost;
        private String awayHost;
        private String start;
        private String status;
        /**
         * home_score_all and guest_score_all are kept apart from scoreHost and awayHost. Both
         * pairs are stored as text and are never compared or parsed here.
         */
        private String home_score_all;
        private String guest_score_all;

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

        public String getHome_score_all() {
            return home_score_all;
        }

        public String getGuest_score_all() {
            return guest_score_all;
        }
    }
}
