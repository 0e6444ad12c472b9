package com.sylevo.cp365.caibodata;

public class MatchGroupUserListData {

    public static class DataBean {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }
}
