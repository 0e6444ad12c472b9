/*
 * Holds a result code, a message, an empty DataBean and six String flags: is_comment, is_repair,
 * is_shopping, is_hide_recommend, is_hide_chat and is_hide_intrToTicket. Only
 * getIs_hide_intrToTicket turns a null field into "". The other getters return null when their
 * field was never set.
 */
package com.sylevo.cp365.caibodata;

public class IsAuditingData {

    private String code;
    private DataBean data;
    /**
     * The flags are Strings rather than booleans, so callers test their text. A missing flag reads
     * as null for all of them except is_hide_intrToTicket.
     */
    private String is_comment;
    private String is_repair;
    private String message;
    private String is_shopping;
    private String is_hide_recommend;
    private String is_hide_chat;
    private String is_hide_intrToTicket;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public String getIs_hide_chat() {
        return is_hide_chat;
    }

    public String getIs_hide_intrToTicket() {
        return is_hide_intrToTicket == null ? "" : is_hide_intrToTicket;
    }

    public String getIs_hide_recommend() {
        return is_hide_recommend;
    }

    public String getIs_repair() {
        return is_repair;
    }

    public String getIs_shopping() {
        return is_shopping;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public void setIs_hide_chat(String is_hide_chat) {
        this.is_hide_chat = is_hide_chat;
    }

    public void setIs_hide_intrToTicket(String is_hide_intrToTicket) {
        this.is_hide_intrToTicket = is_hide_intrToTicket;
    }

    public void setIs_hide_recommend(String is_hide_recommend) {
        this.is_hide_recommend = is_hide_recommend;
    }

    public void setIs_repair(String is_repair) {
        this.is_repair = is_repair;
    }

    public void setIs_shopping(String is_shopping) {
        this.is_shopping = is_shopping;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declares no fields or methods, so getData() can only show whether a DataBean was set; it
     * carries no content of its own.
     */
    public static class DataBean {
    }


}
