/*
 * Holds one response listing record entries, each with string order, play, bonus and team fields.
 * Each entry also has two public fields: a boolean title flag and a week string. A caller can set
 * those itself on entries to mix header rows into the same list as data rows. Two getters,
 * class_code and group, substitute "" for null, while the rest return whatever was stored.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveGuessBallRecordData {

    private String code;
    private String message;
    /**
     * getData returns null until setData is called, and the list passed in is kept by reference,
     * not copied.
     */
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

    /**
     * Every private field starts null and is reached only through its getter and setter; isTitle
     * and week are public and can also be written directly.
     */
    public static class DataBean {

        private String agint_order_id;
        private String class_code;
        private String group;
        private String issue;
        private String play_type_code;
        private String play_type_code_explain;
        private String title;
        private String create_time;
        private String bonus_status;
        private String bonus_amount;
        private String content;
        private String home_name;
        private String away_name;
        private String amount;
        private String bonus_status_explain;
        /**
         * A boolean, so it defaults to false: a new entry reports isTitle() false until
         * setTitle(true) is called or the field is assigned.
         */
        public boolean isTitle;
        /**
         * Has no getter or setter; code reads and writes it directly, and it stays null unless
         * set.
         */
        public String week;

        public String getAgint_order_id() {
            return agint_order_id;
        }

        public String getClass_code() {
            // Turns null into "", so comparisons such as getClass_code().equals(x) cannot throw; a
            // stored "" is returned unchanged.
            return class_code == null ? "" : class_code;
        }

        public String getGroup() {
            // Same fallback as getClass_code: an unset group reads as "".
            return group == null ? "" : group;
        }

        public String getIssue() {
            return issue;
        }

        public String getPlay_type_code() {
            return play_type_code;
        }

        public String getPlay_type_code_explain() {
            return play_type_code_explain;
        }

        /**
         * Returns the String title field, which has no link to the boolean returned by isTitle().
         */
        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getBonus_status() {
            return bonus_status;
        }

        public String getBonus_amount() {
            return bonus_amount;
        }

        public String getContent() {
            return content;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getBonus_status_explain() {
            return bonus_status_explain;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setAgint_order_id(String agint_order_id) {
            this.agint_order_id = agint_order_id;
        }

        public void setClass_code(String class_code) {
            this.class_code = class_code;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setPlay_type_code(String play_type_code) {
            this.play_type_code = play_type_code;
        }

        public void setPlay_type_code_explain(String play_type_code_explain) {
            this.play_type_code_explain = play_type_code_explain;
        }

        /**
         * Overloaded with setTitle(boolean) below; setTitle("x") writes title and setTitle(true)
         * writes isTitle. A bare setTitle(null) picks this String version, because a null cannot
         * be a boolean.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setBonus_status(String bonus_status) {
            this.bonus_status = bonus_status;
        }

        public void setBonus_amount(String bonus_amount) {
            this.bonus_amount = bonus_amount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBonus_status_explain(String bonus_status_explain) {
            this.bonus_status_explain = bonus_status_explain;
        }

        /**
         * Writes the public isTitle flag, the same field isTitle() reads, and leaves the title
         * string alone.
         */
        public void setTitle(boolean title) {
            isTitle = title;
        }
    }
}
