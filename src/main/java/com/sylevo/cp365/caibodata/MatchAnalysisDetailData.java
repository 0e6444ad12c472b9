/*
 * Wraps a football match's header in data, unlike the flat basketball header. MatchData holds the
 * same kinds of field under other names, such as hostGoal for host_score and matchStatus for
 * status. It reuses the basketball LiveUrlBean for its videos.
 */
package com.sylevo.cp365.caibodata;

/** A football match's header: status, score, names, logos, follow state and video sources. */
public class MatchAnalysisDetailData {
    private String code;
    private MatchData data;

    public String getCode() {
        return code;
    }

    public MatchData getData() {
        return data;
    }

    public static class MatchData {
        /**
         * Shares MatchAnalysisBasketballData.LiveUrlBean, so a change to that type changes both
         * headers.
         */
        private MatchAnalysisBasketballData.LiveUrlBean liveUrl;
        private String matchStatus;
        private String hostImage;
        private String guestImage;
        /**
         * The goals, half-time goals and matchMinutes are Strings, so they need parsing before any
         * arithmetic or comparison.
         */
        private String hostGoal;
        private String guestGoal;
        private String hostGoalHalf;
        private String guestGoalHalf;
        private String matchDate;
        /**
         * matchStatusDes sits beside matchStatus; this class does not derive one from the other.
         */
        private String matchStatusDes;
        private String matchMinutes;
        private String rounds;
        private String hostName;
        private String guestName;
        /**
         * These are the same String flags as on the basketball header, so code that reads both
         * headers can treat them alike.
         */
        private String isAttention;
        private String is30min;
        private String redict_introduce;
        private String redict_zf_url;
        /**
         * leagueId and leagueName are camel case here, while the basketball header uses league_id.
         */
        private String leagueId;
        private String leagueName;

        public MatchAnalysisBasketballData.LiveUrlBean getLiveUrl() {
            return liveUrl;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public String getHostImage() {
            return hostImage;
        }

        public String getGuestImage() {
            return guestImage;
        }

        public String getHostGoal() {
            return hostGoal;
        }

        public String getGuestGoal() {
            return guestGoal;
        }

        public String getHostGoalHalf() {
            return hostGoalHalf;
        }

        public String getGuestGoalHalf() {
            return guestGoalHalf;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getMatchStatusDes() {
            return matchStatusDes;
        }

        public String getMatchMinutes() {
            return matchMinutes;
        }

        public String getRounds() {
            return rounds;
        }

        public String getHostName() {
            return hostName;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getIs30min() {
            return is30min;
        }

        public String getRedict_introduce() {
            return redict_introduce;
        }

        public String getRedict_zf_url() {
            return redict_zf_url;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }
    }
}
