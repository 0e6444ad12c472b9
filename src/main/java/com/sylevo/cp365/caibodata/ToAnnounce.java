/*
 * Wraps a status and historyList, with one entry per past draw. Each entry is a flat set of string
 * fields with only getters, so absent keys read as null, and the list itself is null when missing.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Past draws of one product. */
public class ToAnnounce extends BaseStatus {
    private List<HistoryListEntity> historyList;

    public List<HistoryListEntity> getHistoryList() { return historyList; }

    /**
     * One past draw. Numeric values such as lucky_number and currentCount arrive as text and are
     * not checked here.
     */
    public static class HistoryListEntity {
        private String url;
        private String nick_name;
        private String position;
        private String ip;
        private String currentCount;
        private String lucky_number;
        private String issue;
        private String issueDate;

        public String getUrl() { return url; }

        public String getNick_name() { return nick_name; }

        public String getPosition() { return position; }

        public String getIp() { return ip; }

        public String getCurrentCount() { return currentCount; }

        public String getLucky_number() { return lucky_number; }

        public String getIssue() { return issue; }

        public String getIssueDate() { return issueDate; }
    }
}
