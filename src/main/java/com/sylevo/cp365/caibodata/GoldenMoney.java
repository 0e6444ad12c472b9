/*
 * Holds the user's three balances inside data, each a String, so showing them needs no conversion
 * but any arithmetic does.
 */
package com.sylevo.cp365.caibodata;

/** The user's balances: crystals, gold beans and coins. */
public class GoldenMoney extends BaseStatus {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String crystal_amount;
        private String gold_amount;
        private String coin_amount;

        public String getCrystal_amount() { return crystal_amount; }

        public String getGold_amount() { return gold_amount; }

        public String getCoin_amount() { return coin_amount; }
    }
}
