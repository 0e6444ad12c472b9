/*
 * Holds the refresh periods in data as five Strings: one each for the football and basketball
 * lists, one each for their detail screens, and one for the football group screen. Callers must
 * parse them to numbers before scheduling.
 */
package com.sylevo.cp365.caibodata;

/** The refresh periods, in seconds, of the score lists and match screens. */
public class MatchRefreshTime extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Nothing here checks these values, so a missing or non-numeric one reaches the caller as
         * it is.
         */
        private String footBall;
        private String footBallDetail;
        private String basketBall;
        private String basketBallDetail;
        private String footBallGroup;

        public String getFootBall() {
            return footBall;
        }

        public String getFootBallDetail() {
            return footBallDetail;
        }

        public String getBasketBall() {
            return basketBall;
        }

        public String getBasketBallDetail() {
            return basketBallDetail;
        }

        public String getFootBallGroup() {
            return footBallGroup;
        }
    }
}
