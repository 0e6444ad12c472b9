/*
 * Wraps InfoTowerBean, one article entry with its author's nick name and level, title, time,
 * price, picture and counts. The outer class has no fields or methods and serves only as a
 * namespace for the bean.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class InfoTowerData {

    /**
     * Every field is a String apart from experts_url, so the counts and the price need parsing
     * before any comparison.
     */
    public static class InfoTowerBean {
        private String hit;
        private String expert_level;
        private List<String> experts_url;
        private String nick_name;
        private String show_time;
        private String title;
        private String sale_money;
        /**
         * image_type and info_type are Strings whose values this class does not check.
         */
        private String image_type;
        private String comment_number;
        private String pic;
        private String read_number;
        private String info_type;

        public String getHit() {
            return hit;
        }

        public String getExpert_level() {
            return expert_level;
        }

        public List<String> getExperts_url() {
            return experts_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getTitle() {
            return title;
        }

        public String getSale_money() {
            return sale_money;
        }

        public String getImage_type() {
            return image_type;
        }

        public String getComment_number() {
            return comment_number;
        }

        public String getPic() {
            return pic;
        }

        public String getRead_number() {
            return read_number;
        }

        public String getInfo_type() {
            return info_type;
        }
    }
}
