/*
 * Holds a match-detail result as plain mutable values: an outer object with a code, a message and
 * one nested DataBean, and a DataBean with twenty String fields about a single match. No method
 * here computes, checks or converts anything; each getter returns its field exactly as last set,
 * or null if it was never set. Callers fill the object through the setters and read the same
 * values back, so any parsing of dates, ids or status values has to happen outside these classes.
 */
package com.sylevo.cp365.caibodata;

public class MatchDetailData {

    /**
     * Kept as a String, so a caller testing for a particular code must compare text with equals,
     * and null means no code was set.
     */
    private String code;
    private String message;

    /**
     * A single nested record, not a list; it stays null until setData is called, so
     * getData().getMatch_id() and similar chains need a null check first.
     */
    private DataBean data;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built on its own with new MatchDetailData.DataBean() and
     * attached through setData without an outer instance.
     */
    public static class DataBean {

        /**
         * Every field is a String, including ids, dates and status values; no parse can fail
         * inside this class, and any numeric or date conversion is left to the caller.
         */
        private String league_id;
        private String chatEnd;
        private String is_has_line_up;
        private String match_id;
        /**
         * match_date, match_date_all, match_time and matchDay are separate fields that nothing
         * here keeps in step; setting one leaves the others unchanged.
         */
        private String match_date;
        private String rec_status;
        private String home_name;
        /**
         * Field names mix underscore style and camel case, and each getter and setter follows its
         * field name exactly, such as getMatch_id beside getMatchNo.
         */
        private String matchNo;
        private String lotteryId;
        private String match_date_all;
        private String match_time;
        /**
         * Status is raw text, independent of rec_status, so tests against it must use equals
         * rather than == and must allow for null.
         */
        private String match_status;
        private String guest_name;
        /**
         * Spelled paly_id in the field and in both accessors, so a search for play_id will not
         * find it.
         */
        private String paly_id;
        private String missue;
        private String matchDay;
        private String jijin;
        private String zixun;
        private String eventId;
        private String huifang;

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public String getChatEnd() {
            return chatEnd;
        }

        public void setChatEnd(String chatEnd) {
            this.chatEnd = chatEnd;
        }

        public String getIs_has_line_up() {
            return is_has_line_up;
        }

        public void setIs_has_line_up(String is_has_line_up) {
            this.is_has_line_up = is_has_line_up;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getMatch_date() {
            return match_date;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public String getRec_status() {
            return rec_status;
        }

        public void setRec_status(String rec_status) {
            this.rec_status = rec_status;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public String getMatch_date_all() {
            return match_date_all;
        }

        public void setMatch_date_all(String match_date_all) {
            this.match_date_all = match_date_all;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getMatch_status() {
            return match_status;
        }

        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public String getPaly_id() {
            return paly_id;
        }

        public void setPaly_id(String paly_id) {
            this.paly_id = paly_id;
        }

        public String getMissue() {
            return missue;
        }

        public void setMissue(String missue) {
            this.missue = missue;
        }

        public String getMatchDay() {
            return matchDay;
        }

        public void setMatchDay(String matchDay) {
            this.matchDay = matchDay;
        }

        public String getJijin() {
            return jijin;
        }

        public void setJijin(String jijin) {
            this.jijin = jijin;
        }

        public String getZixun() {
            return zixun;
        }

        public void setZixun(String zixun) {
            this.zixun = zixun;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getHuifang() {
            return huifang;
        }

        public void setHuifang(String huifang) {
            this.huifang = huifang;
        }
    }
}
