/*
 * A standalone reply, not a BaseData, with its own code and a list but no message. Each entry's
 * upper-case fields are read through getters of the same spelling, and an entry carries the image,
 * an order id and a class code.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The expert plans offered on a match's analysis page: the banner image and the plan it opens. */
public class AiAnalysisData {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String AI_IMG;
        private String ER_AGINT_ORDER_ID;
        private String CLASS_CODE;

        public String getAI_IMG() {
            return AI_IMG;
        }

        public String getER_AGINT_ORDER_ID() {
            return ER_AGINT_ORDER_ID;
        }

        public String getCLASS_CODE() {
            return CLASS_CODE;
        }
    }
}
