/*
 * Holds one season's standings under data; season names the season shown, seasons lists the
 * choices, and list holds the RankBean rows.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** One league's standings for a season, with the seasons that can be chosen. */
public class LeagueRankData {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String season;
        private List<String> seasons;
        /**
         * Kept in the order it was parsed; rank is a field of its own and is not derived from the
         * list index.
         */
        private List<RankBean> list;

        public String getSeason() {
            return season;
        }

        public List<String> getSeasons() {
            return seasons;
        }

        public List<RankBean> getList() {
            return list;
        }
    }

    /**
     * Sits beside DataBean rather than inside it, so rows are typed LeagueRankData.RankBean.
     */
    public static class RankBean {
        /**
         * All standings figures are Strings, including points and the played, win, draw and lose
         * counts, so sorting or summing them needs parsing.
         */
        private String rank;
        private String team_name;
        private String played;
        private String win;
        private String draw;
        private String lose;
        private String points;

        public String getRank() {
            return rank;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getPlayed() {
            return played;
        }

        public String getWin() {
            return win;
        }

        public String getDraw() {
            return draw;
        }

        public String getLose() {
            return lose;
        }

        public String getPoints() {
            return points;
        }
    }
}
