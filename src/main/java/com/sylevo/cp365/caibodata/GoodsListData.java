/*
 * Holds one page of goods under data; each Goods row exposes public String fields, including issue
 * and the total and current numbers, with no getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A page of goods: treasure goods, prizes to exchange, or the user's backpack. */
public class GoodsListData extends BaseStatus {
    private List<Goods> data;

    public List<Goods> getData() { return data; }

    public static class Goods {
        public String product_no;
        public String product_name;
        public String product_pic;
        /** Price in gold beans for a prize, count for a backpack item. */
        public String amount;
        public String issue;
        public String total_number;
        public String current_number;
    }
}
