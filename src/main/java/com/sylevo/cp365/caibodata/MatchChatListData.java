package com.sylevo.cp365.caibodata;

public class MatchChatListData {

    public static class DataBean {
        private String groupDesc;
        private String groupName;
        private String totalBonusAmount;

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
