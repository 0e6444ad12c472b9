/*
 * Holds a code and a list of offer rows. Each row keeps its text as received. selected and
 * continueFlag are the only values the app can change afterwards, through their setters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class VipTypeBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String title;
        private String amount;
        private String des;
        private String remark;
        private String continueFlag;
        /**
         * Starts false, also when absent from the source. The setter marks one row, but nothing
         * here unmarks the others, so callers must clear the rest themselves.
         */
        private boolean selected;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getDes() {
            return des;
        }

        public String getRemark() {
            return remark;
        }

        public String getContinueFlag() {
            return continueFlag;
        }

        public void setContinueFlag(String continueFlag) {
            this.continueFlag = continueFlag;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
