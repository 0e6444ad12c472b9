/*
 * Holds three bill figures inside data, count, sum and amount, all as Strings, so totals need
 * parsing before arithmetic.
 */
package com.sylevo.cp365.caibodata;

/** The live-stream bill: gifts received, their gold, and gold bet. */
public class LiveBillData extends BaseStatus {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String count;
        private String sum;
        private String amount;

        public String getCount() { return count; }

        public String getSum() { return sum; }

        public String getAmount() { return amount; }
    }
}
