/*
 * Holds a result code, a message and a list of DataBean rows, each with rank, nick_name, image and
 * bonus_amount Strings that default to "". The list itself has no default and stays null until
 * setData is called.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class GroupRankBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * rank is a String, so sorting rows by it as text puts "10" before "2"; numeric order
         * needs parsing first, and "" is the unset value.
         */
        private String rank = "";
        private String nick_name = "";
        private String image = "";
        private String bonus_amount = "";

        public String getBonus_amount() {

            return bonus_amount;
        }

        public String getImage() {
            return image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRank() {
            return rank;
        }

        public void setBonus_amount(String bonus_amount) {
            this.bonus_amount = bonus_amount;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
