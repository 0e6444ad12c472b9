package com.sylevo.cp365.caibodata;

/** A server reply with no data: code "0000" means done, else message says why not. */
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
