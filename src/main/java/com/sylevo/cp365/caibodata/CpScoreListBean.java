/*
 * Task list reply: BaseStatus gives code and message, and buttonDes is one text for the whole
 * reply. Data wraps the records list, so rows are reached as getData().getRecords(). Every record
 * value, including the count and day fields, is a string as sent.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The user's daily points tasks; buttonDes is the claim button's text. */
public class CpScoreListBean extends BaseStatus {
    private String buttonDes;
    private DataBean data;

    public String getButtonDes() {
        return buttonDes;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** status "0" claimable, "1" done, "2" claimed, "-1" missed; taskType "1" points, "2" share news, "3" invite friends. */
        public static class RecordsBean implements java.io.Serializable {
            /**
             * Records are Serializable, so one can travel whole in an Intent or Bundle. fitDay and
             * daySort stay strings, so ordering by them needs parsing first.
             */
            private String msg;
            private String status;
            private String taskType;
            private String count;
            private String fitDay;
            private String daySort;

            public String getMsg() {
                return msg;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskType() {
                return taskType;
            }

            public String getCount() {
                return count;
            }

            public String getFitDay() {
                return fitDay;
            }

            public String getDaySort() {
                return daySort;
            }
        }
    }
}
