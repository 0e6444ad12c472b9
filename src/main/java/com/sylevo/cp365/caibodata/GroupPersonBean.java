/*
 * Holds a result code, a message and one DataBean with five String fields: play_count, nick_name,
 * image, bonus_amount and is_team. The DataBean fields start as "", so unset values read as empty
 * strings, while the outer code, data and message start null.
 */
package com.sylevo.cp365.caibodata;

public class GroupPersonBean {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Numeric-looking values such as play_count and bonus_amount are Strings, so an unset ""
         * has to be handled before any parsing to a number.
         */
        private String play_count = "";
        private String nick_name = "";
        private String image = "";
        private String bonus_amount = "";
        private String is_team = "";

        public String getBonus_amount() {
            return bonus_amount;
        }

        public String getImage() {
            return image;
        }

        public String getIs_team() {
            return is_team;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPlay_count() {
            return play_count;
        }

        public void setBonus_amount(String bonus_amount) {
            this.bonus_amount = bonus_amount;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_team(String is_team) {
            this.is_team = is_team;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }
    }
}
