/*
 * Holds a result code, a message and a list of IntegralListBean rows. Each row is Serializable and
 * has five Strings (remark, afterAmount, orderId, createTime, amount) plus a boolean isTitle flag.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class JifenListData {

    private String code;
    private String message;
    private List<IntegralListBean> integralList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<IntegralListBean> getIntegralList() {
        return integralList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIntegralList(List<IntegralListBean> integralList) {
        this.integralList = integralList;
    }

    public static class IntegralListBean implements Serializable {

        private String remark;
        private String afterAmount;
        private String orderId;
        private String createTime;
        private String amount;
        /**
         * Package-private, unlike the other fields, so classes in com.sylevo.cp365.caibodata can
         * read or write it directly without isTitle() or setTitle. As a primitive boolean it is
         * false for any row built without calling setTitle.
         */
        boolean isTitle;

        public String getAfterAmount() {
            return afterAmount;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * This accessor pair follows the boolean is/set naming: isTitle() reads and
         * setTitle(boolean) writes the same field.
         */
        public boolean isTitle() {
            return isTitle;
        }

        public void setAfterAmount(String afterAmount) {
            this.afterAmount = afterAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }
    }
}
