/*
 * Holds one response carrying a list of basketball matches. A top-level code, message and count
 * wrap a list of per-match records, and each record is a flat set of string fields read and
 * written through plain getters and setters. No method converts, validates or links fields to one
 * another; the only logic is the empty-string fallback in getCount. Only the default constructor
 * exists, so a new instance has every field null until something sets it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveBasketballMatchData {

    /**
     * code and message stay raw strings, and nothing here compares code against any value, so any
     * success check lives with the caller.
     */
    private String code;
    private String message;
    /**
     * count is a string rather than a number, so a caller that needs a number has to parse it and
     * must first handle the empty string that getCount returns when count was never set.
     */
    private String count;
    /**
     * setData stores the list reference it receives, so getData hands back that same list instance
     * and changes made through either side are seen by both.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCount() {
        // The null check lets callers use the result without a null test. An unset count gives "",
        // while a set value such as "12", "0" or "" passes through unchanged.
        return count == null ? "" : count;
    }

    /**
     * Unlike getCount there is no fallback here, so this returns null when no list was set, and a
     * loop over it needs its own null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One match record. It is static, so it can be created without an outer instance. Every field
     * is a String, scores and ids included, and none has a default other than null.
     */
    public static class DataBean {

        private String match_id;
        private String match_date;
        private String match_date_all;
        private String match_status;
        private String match_status_name;
        private String match_status_str;
        /**
         * match_date, match_date_all and match_time are independent strings; no method derives one
         * from another, so setting one leaves the others as they were.
         */
        private String match_time;
        private String advertising_url;
        private String advertising_image;
        private String flat;
        private String is_focus;
        private String league_id;
        private String league_name;
        private String home_logo;
        private String home_name;
        /**
         * Scores are kept as text, so numeric use needs parsing, and Integer.parseInt throws
         * NumberFormatException on null, on "" and on non-digit text.
         */
        private String home_score;
        /**
         * home_win and guest_win are stored separately from the scores; nothing here recomputes
         * them when a score changes.
         */
        private String home_win;
        private String collection_exist;
        private String cartoon_exist;
        private String is_advertising;
        private String video_exist;
        private String guest_logo;
        private String guest_name;
        private String guest_score;
        private String guest_win;
        private String video_type;
        private String video_type_url;
        private String paly_id;
        private String recommend_num;
        /**
         * eventId, lotteryId and matchNo use camel case, unlike the underscore names around them,
         * and their getters and setters follow that same spelling.
         */
        private String eventId;
        private String lotteryId;
        /**
         * The football record names this field matchNo_number with a getter to match, so code
         * shared between both sports cannot reach it through one method name.
         */
        private String matchNo;
        private String lose;
        private String mes_num;
        private String win;
        /**
         * video_exist_text and video_exist are separate fields; setting one does not update the
         * other.
         */
        private String video_exist_text;

        /**
         * Every getter in this class returns the stored reference as is, so an unset field comes
         * back as null, not "".
         */
        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_date() {
            return match_date;
        }

        public String getMatch_date_all() {
            return match_date_all;
        }

        public String getMatch_status() {
            return match_status;
        }

        public String getMatch_status_name() {
            return match_status_name;
        }

        public String getMatch_status_str() {
            return match_status_str;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getAdvertising_url() {
            return advertising_url;
        }

        public String getAdvertising_image() {
            return advertising_image;
        }

        public String getFlat() {
            return flat;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public String getLeague_id() {
            return league_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getHome_logo() {
            return home_logo;
        }

        public String getHome_name() {
            return home_name;
        }

        /**
         * Returns the raw score text; a caller comparing home and guest scores numerically has to
         * parse both and handle null for each.
         */
        public String getHome_score() {
            return home_score;
        }

        public String getHome_win() {
            return home_win;
        }

        public String getCollection_exist() {
            return collection_exist;
        }

        public String getCartoon_exist() {
            return cartoon_exist;
        }

        public String getIs_advertising() {
            return is_advertising;
        }

        public String getVideo_exist() {
            return video_exist;
        }

        public String getGuest_logo() {
            return guest_logo;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public String getGuest_win() {
            return guest_win;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getVideo_type_url() {
            return video_type_url;
        }

        public String getPaly_id() {
            return paly_id;
        }

        public String getRecommend_num() {
            return recommend_num;
        }

        public String getEventId() {
            return eventId;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public String getLose() {
            return lose;
        }

        public String getMes_num() {
            return mes_num;
        }

        public String getWin() {
            return win;
        }

        public String getVideo_exist_text() {
            return video_exist_text;
        }

        /**
         * Setters store the argument exactly as given, null and empty strings included, with no
         * trimming or checking.
         */
        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public void setMatch_date_all(String match_date_all) {
            this.match_date_all = match_date_all;
        }

        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        public void setMatch_status_name(String match_status_name) {
            this.match_status_name = match_status_name;
        }

        public void setMatch_status_str(String match_status_str) {
            this.match_status_str = match_status_str;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public void setAdvertising_url(String advertising_url) {
            this.advertising_url = advertising_url;
        }

        public void setAdvertising_image(String advertising_image) {
            this.advertising_image = advertising_image;
        }

        public void setFlat(String flat) {
            this.flat = flat;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public void setHome_logo(String home_logo) {
            this.home_logo = home_logo;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        /**
         * Setting a score does not touch home_win or guest_win, so code that updates a live score
         * must set those separately if it relies on them.
         */
        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public void setHome_win(String home_win) {
            this.home_win = home_win;
        }

        public void setCollection_exist(String collection_exist) {
            this.collection_exist = collection_exist;
        }

        public void setCartoon_exist(String cartoon_exist) {
            this.cartoon_exist = cartoon_exist;
        }

        public void setIs_advertising(String is_advertising) {
            this.is_advertising = is_advertising;
        }

        public void setVideo_exist(String video_exist) {
            this.video_exist = video_exist;
        }

        public void setGuest_logo(String guest_logo) {
            this.guest_logo = guest_logo;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public void setGuest_score(String guest_score) {
            this.guest_score = guest_score;
        }

        public void setGuest_win(String guest_win) {
            this.guest_win = guest_win;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public void setVideo_type_url(String video_type_url) {
            this.video_type_url = video_type_url;
        }

        public void setPaly_id(String paly_id) {
            this.paly_id = paly_id;
        }

        public void setRecommend_num(String recommend_num) {
            this.recommend_num = recommend_num;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        /**
         * setLose and setWin write two unrelated fields; nothing here stops both from holding the
         * same value.
         */
        public void setLose(String lose) {
            this.lose = lose;
        }

        public void setMes_num(String mes_num) {
            this.mes_num = mes_num;
        }

        public void setWin(String win) {
            this.win = win;
        }

        /**
         * Last field pair of the record; a new field needs its own getter and setter added like
         * the others, since nothing here maps fields generically.
         */
        public void setVideo_exist_text(String video_exist_text) {
            this.video_exist_text = video_exist_text;
        }
    }
}
