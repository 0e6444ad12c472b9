package com.sylevo.cp365.caibodata;

/** A write route's reply: code "0000" on success, else a message to show. */
public class BaseStatus {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
