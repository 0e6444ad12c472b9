/*
 * BaseStatus gives code and message. Each package's crystal count and price arrive as strings, so
 * any sum or comparison needs them parsed first.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The crystal packages on sale. */
public class CrystalListData extends BaseStatus {
    private List<CrystalListBean> data;

    public List<CrystalListBean> getData() { return data; }

    /** A package: how many crystals, and its price in yuan. */
    public static class CrystalListBean {
        private String crystalNum;
        private String payMoney;

        public String getCrystalNum() { return crystalNum; }

        public String getPayMoney() { return payMoney; }
    }
}
