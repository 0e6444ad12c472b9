/*
 * Holds an earning String, a result code, a message and a list of DataEntity rows, each with
 * CREATE_TIME, TITLE and FEE Strings. No field has a default, so every getter returns null until
 * its setter runs.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class IncomeData {

    private String earning;
    private String message;
    private String code;
    private List<DataEntity> data;

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getEarning() {
        return earning;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The getters and setters carry these upper-case names exactly, as in getCREATE_TIME. FEE
         * is text and needs parsing before any arithmetic.
         */
        private String CREATE_TIME;
        private String TITLE;
        private String FEE;

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getFEE() {
            return FEE;
        }
    }
}
