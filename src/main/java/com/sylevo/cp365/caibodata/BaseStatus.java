/*
 * Same shape as BaseData but a separate class; its fields are protected so subclasses can read
 * them directly.
 */
package com.sylevo.cp365.caibodata;

/** A server reply with no data: code "0000" means done, else message says why not. */
public class BaseStatus {
    protected String code;
    protected String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
