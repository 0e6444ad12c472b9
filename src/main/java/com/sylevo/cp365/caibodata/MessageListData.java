/*
 * Holds the user's messages under data as MessageBean rows with public String fields and no
 * getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The user's messages, newest first; read "0" marks an unread one. */
public class MessageListData extends BaseStatus {
    private List<MessageBean> data;

    public List<MessageBean> getData() {
        return data;
    }

    public static class MessageBean {
        public String nick_name;
        public String head;
        public String content;
        public String time;
        public String read;
    }
}
