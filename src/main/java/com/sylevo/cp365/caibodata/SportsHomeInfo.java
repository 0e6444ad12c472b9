/*
 * Holds one response page of news rows on top of BaseData; its data list carries DataEntity rows.
 * Every field is filled from outside, since nothing here sets one. Every getter returns the stored
 * value unchanged, which is null when the source lacked that key. Most fields are strings even
 * where they hold counts or flags, so callers compare or parse them themselves.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A page of news items (a channel's feed, one article, related articles); type_flag picks the row kind. */
public class SportsHomeInfo extends BaseData {
    /**
     * Null until filled, so a response without this key leaves null here rather than an empty
     * list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One row of the feed. Any field absent from the source stays null, or 0 for type_flag.
     */
    public static class DataEntity {
        /**
         * The only int field. An absent value reads as 0, and callers cannot tell that apart from
         * a real 0.
         */
        private int type_flag;
        private String free;
        private String nick_name;
        private String create_time_f;
        private String title;
        private String cover;
        /**
         * isTop and isInner are flags kept as strings, so compare them as text; they are not
         * booleans.
         */
        private String isTop;
        private String video_urls;
        private String isInner;
        private String price;
        private String logo;
        private String matchType;
        private String hostLogo;
        private String guestLogo;
        private String special;
        /**
         * The read and comment counts arrive as strings. Parse them before any arithmetic, and
         * expect null or non-numeric text.
         */
        private String read_number;
        private String comment_number;
        private String playId;
        private String orderId;
        private String classCode;
        private String show_url;
        private String post_id;
        private String wordCount;
        private String post_type;
        private String user_name;
        private String redict_zf_url;
        private String content;
        private String icon;
        /**
         * The only list in a row. Like data, it is null when absent, not empty.
         */
        private List<String> pic;

        public int getType_flag() {
            return type_flag;
        }

        public String getFree() {
            return free;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCreate_time_f() {
            return create_time_f;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getVideo_urls() {
            return video_urls;
        }

        public String getIsInner() {
            return isInner;
        }

        public String getPrice() {
            return price;
        }

        public String getLogo() {
            return logo;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getHostLogo() {
            return hostLogo;
        }

        public String getGuestLogo() {
            return guestLogo;
        }

        public String getSpecial() {
            return special;
        }

        public String getRead_number() {
            return read_number;
        }

        public String getComment_number() {
            return comment_number;
        }

        public String getPlayId() {
            return playId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getClassCode() {
            return classCode;
        }

        public String getShow_url() {
            return show_url;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getWordCount() {
            return wordCount;
        }

        public String getPost_type() {
            return post_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getRedict_zf_url() {
            return redict_zf_url;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public List<String> getPic() {
            return pic;
        }
    }
}
