/*
 * A response wrapper that pairs a code and message with one nested DataEntity of profile strings:
 * image URL, name, mobile, email, user name, ID card, status and introduction. No method here has
 * logic: every getter returns its field unchanged and every setter overwrites it. Nothing is given
 * a default, so each field reads as null until its setter runs.
 */
package com.sylevo.cp365.caibodata;

public class AuthorStatusData {

    private String code;
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nested static, so it can be built without an outer instance. The user_name field keeps lower
     * case while the others are upper case, and its accessors follow it as getUser_name and
     * setUser_name.
     */
    public static class DataEntity {

        private String IMAGE_URL;
        private String AUTHOR_NAME;
        private String MOBILE;
        private String EMAIL;
        private String user_name;
        private String ID_CARD;
        private String STATUS;
        private String INTRODUCTION;

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public String getAUTHOR_NAME() {
            return AUTHOR_NAME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getID_CARD() {
            return ID_CARD;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getINTRODUCTION() {
            return INTRODUCTION;
        }

        public void setIMAGE_URL(String IMAGE_URL) {
            this.IMAGE_URL = IMAGE_URL;
        }

        public void setAUTHOR_NAME(String AUTHOR_NAME) {
            this.AUTHOR_NAME = AUTHOR_NAME;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setINTRODUCTION(String INTRODUCTION) {
            this.INTRODUCTION = INTRODUCTION;
        }
    }
}
