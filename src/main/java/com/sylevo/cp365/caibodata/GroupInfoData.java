/*
 * Holds a result code, a message and a single DataBean with group fields plus a list of
 * JoinUserBean entries, each carrying a nick_name and a head String. No field has an initialiser,
 * so every getter returns null until its setter runs. The snake_case field and accessor names are
 * used exactly as written. Nothing here converts, trims or checks values.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The outer fields have no defaults, so getData() is null until setData is called and nested reads
 * need a null check.
 */
public class GroupInfoData {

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

        private String owner_user_name;
        private String user_status;
        private String tencent_id;
        private String name;
        private String description;
        private String logo;
        private String disturb;
        private String group_id;
        /**
         * Counts such as user_count are Strings, so arithmetic needs parsing first, and an unset
         * value is null rather than 0.
         */
        private String user_count;
        private String owner_nick_name;
        /**
         * The list is held by reference: setJoin_user keeps the caller's list and getJoin_user
         * returns that same object, so changes made through either side are seen by both. It is
         * null, not empty, when never set.
         */
        private List<JoinUserBean> join_user;

        public String getDescription() {
            return description;
        }

        public String getDisturb() {
            return disturb;
        }

        public String getGroup_id() {
            return group_id;
        }

        public List<JoinUserBean> getJoin_user() {
            return join_user;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOwner_nick_name() {
            return owner_nick_name;
        }

        public String getOwner_user_name() {
            return owner_user_name;
        }

        public String getTencent_id() {
            return tencent_id;
        }

        public String getUser_count() {
            return user_count;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisturb(String disturb) {
            this.disturb = disturb;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setJoin_user(List<JoinUserBean> join_user) {
            this.join_user = join_user;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOwner_nick_name(String owner_nick_name) {
            this.owner_nick_name = owner_nick_name;
        }

        public void setOwner_user_name(String owner_user_name) {
            this.owner_user_name = owner_user_name;
        }

        public void setTencent_id(String tencent_id) {
            this.tencent_id = tencent_id;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        /**
         * Static nested inside DataBean, so instances exist on their own and are reached here only
         * through the join_user list.
         */
        public static class JoinUserBean {

            private String nick_name;
            private String head;

            public String getHead() {
                return head;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }
    }
}
