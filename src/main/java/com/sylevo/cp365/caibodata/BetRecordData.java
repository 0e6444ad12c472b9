/*
 * Code and message come from BaseStatus, then a list of Record rows whose public fields keep
 * amount, time and status as strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A page of a user's orders, follow orders or exchanges. */
public class BetRecordData extends BaseStatus {
    private List<Record> data;

    public List<Record> getData() { return data; }

    public static class Record {
        public String order_id;
        public String lottery_name;
        public String amount;
        public String create_time;
        public String status;
    }
}
