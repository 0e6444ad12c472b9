/*
 * Base for replies that add a data field; both values are read-only and stay null until filled.
 */
package com.sylevo.cp365.caibodata;

/** A server reply's status: code "0000" is success, message says why not. */
public class BaseData {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
