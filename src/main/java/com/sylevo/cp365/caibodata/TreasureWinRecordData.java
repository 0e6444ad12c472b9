/*
 * Wraps a status and the list of won draws. Each record is a flat bundle of strings read through
 * getters, and nothing here sets them, so any missing key reads as null. Flags such as
 * has_recv_addr, send_status and product_type stay strings, and callers compare them as text.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The treasure draws a user has won. */
public class TreasureWinRecordData extends BaseStatus {
    private List<TreasureWinRecord> data;

    public List<TreasureWinRecord> getData() { return data; }

    public static class TreasureWinRecord {
        /**
         * Kept as text, not a boolean, so compare it by value and expect null when absent.
         */
        private String has_recv_addr;
        private String issue;
        private String product_no;
        private String product_name;
        /**
         * Counts and times such as total_number, participation_time and lottery_time are kept
         * exactly as received. No parsing or time-zone handling happens here.
         */
        private String total_number;
        private String participation_time;
        private String bonus_number;
        private String product_pic;
        private String lottery_time;
        private String send_status;
        private String product_type;
        private String card_info;
        private String logistics_info;

        public String getHas_recv_addr() { return has_recv_addr; }

        public String getIssue() { return issue; }

        public String getProduct_no() { return product_no; }

        public String getProduct_name() { return product_name; }

        public String getTotal_number() { return total_number; }

        public String getParticipation_time() { return participation_time; }

        public String getBonus_number() { return bonus_number; }

        public String getProduct_pic() { return product_pic; }

        public String getLottery_time() { return lottery_time; }

        public String getSend_status() { return send_status; }

        public String getProduct_type() { return product_type; }

        /** A virtual prize's card (product_type "0"). */
        public String getCard_info() { return card_info; }

        /** The shipping of a sent prize. */
        public String getLogistics_info() { return logistics_info; }
    }
}
