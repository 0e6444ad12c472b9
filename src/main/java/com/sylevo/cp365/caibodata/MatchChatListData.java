/*
 * Lists chat groups under data; each DataBean gives a group's name, description, logo, user count
 * and bonus total, plus two separate ids, groupId and tencentId.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MatchChatListData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String groupDesc;
        private String groupName;
        /**
         * userCount and totalBonusAmount are Strings, so showing them needs no conversion, while
         * sorting or summing them does.
         */
        private String totalBonusAmount;
        private String groupId;
        private String tencentId;
        private String logo;
        private String userCount;

        public String getGroupId() {
            return groupId;
        }

        /** The group's IM id. */
        public String getTencentId() {
            return tencentId;
        }

        public String getLogo() {
            return logo;
        }

        public String getUserCount() {
            return userCount;
        }

        public String getGroupDesc() {
            return groupDesc;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getTotalBonusAmount() {
            return totalBonusAmount;
        }
    }
}
