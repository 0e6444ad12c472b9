package com.sylevo.cp365.caibodata;

/** A reply's code ("0000" is success) and message. */
public class BaseStatus {
    protected String code;
    protected String message;

    public String getCode() { return code; }

    public String getMessage() { return message; }
}
