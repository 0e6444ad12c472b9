/*
 * Holds a result code, a message and a list of DataBean entries. Each DataBean is Serializable and
 * compares by lastMessageTime, so a natural-order sort puts the largest time first. A DataBean
 * equals another whose getTencent_id text matches. Four getters (getLastMessageSummary, getRole,
 * getTencent_id, getType) turn a stored null into "", and equals depends on that conversion.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class GroupListData {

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

    /**
     * Implements the raw Comparable type, so compareTo takes Object and must cast; passing
     * anything that is not a DataBean throws ClassCastException.
     */
    public static class DataBean implements Serializable, Comparable {

        private String call_content;
        private String call_num;
        private String call_time;
        private String call_user;
        private String group_id;
        private String logo;
        private String name;
        private String user_count;
        private String tencent_id;
        private String type;
        private String role;
        private String lastMessageSummary;
        /**
         * Primitive longs default to 0, so in a sort an entry whose time was never set comes after
         * every entry with a positive time.
         */
        private long unreadNum;
        private long lastMessageTime;

        public String getCall_content() {
            return call_content;
        }

        public String getCall_num() {
            return call_num;
        }

        public String getCall_time() {
            return call_time;
        }

        public String getCall_user() {
            return call_user;
        }

        public String getGroup_id() {
            return group_id;
        }

        /**
         * Returns "" instead of null, so callers can display or append the summary without a null
         * check.
         */
        public String getLastMessageSummary() {
            return lastMessageSummary == null ? "" : lastMessageSummary;
        }

        public long getLastMessageTime() {
            return lastMessageTime;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role == null ? "" : role;
        }

        /**
         * This null-to-"" conversion lets equals call equals on the result without a null check,
         * so two entries that both lack an id count as equal.
         */
        public String getTencent_id() {
            return tencent_id == null ? "" : tencent_id;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public long getUnreadNum() {
            return unreadNum;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setCall_content(String call_content) {
            this.call_content = call_content;
        }

        public void setCall_num(String call_num) {
            this.call_num = call_num;
        }

        public void setCall_time(String call_time) {
            this.call_time = call_time;
        }

        public void setCall_user(String call_user) {
            this.call_user = call_user;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setLastMessageSummary(String lastMessageSummary) {
            this.lastMessageSummary = lastMessageSummary;
        }

        public void setLastMessageTime(long lastMessageTime) {
            this.lastMessageTime = lastMessageTime;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setTencent_id(String tencent_id) {
            this.tencent_id = tencent_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnreadNum(long unreadNum) {
            this.unreadNum = unreadNum;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof DataBean) {
                // Compares only the id strings, ignoring every other field; two entries with
                // different names but the same id "7" are equal.
                return this.getTencent_id().equals(((DataBean) obj).getTencent_id());

            } else {
                return false;
            }
        }

        @Override
        public int compareTo(Object o) {
            if (!(o instanceof DataBean)) {
                throw new ClassCastException();
            }

            // The subtraction below is other minus this, which is why a larger time ranks earlier.
            long otherObAge = ((DataBean) o).getLastMessageTime();

            long distance = otherObAge - this.getLastMessageTime();   //降序

            // The difference is collapsed to -1, 0 or 1. For example, this time 100 and other 250
            // give distance 150 > 0, so the method returns 1 and this entry sorts after the other;
            // with the times swapped it returns -1.
            if (distance > 0) {
                return 1;
            } else if (distance < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
