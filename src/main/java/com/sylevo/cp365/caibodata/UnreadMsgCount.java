/*
 * Wraps a status and a data object with an int count. An absent count reads as 0, and an absent
 * data object as null.
 */
package com.sylevo.cp365.caibodata;

/** How many of the user's messages are unread. */
public class UnreadMsgCount extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
