/*
 * Holds a page of gold-bean flow entries under data; each row gives its order id, amount, time,
 * opt_type3_info and remark, all as Strings.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/** A page of the user's gold-bean flow. */
public class GoldFlow extends BaseStatus {
    private List<IntegralListBean> data;

    public List<IntegralListBean> getData() { return data; }

    /** One gold-bean flow entry. */
    public static class IntegralListBean implements Serializable {
        /**
         * Each entry implements Serializable, so one row can be serialized by itself; all its
         * fields are Strings and need no custom handling.
         */
        private String order_id;
        private String goal_amount;
        private String create_time;
        private String opt_type3_info;
        private String remark;

        public String getOrder_id() { return order_id; }

        public String getGoal_amount() { return goal_amount; }

        public String getCreate_time() { return create_time; }

        public String getOpt_type3_info() { return opt_type3_info; }

        public String getRemark() { return remark; }
    }
}
