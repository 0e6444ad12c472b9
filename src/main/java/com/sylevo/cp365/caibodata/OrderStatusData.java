/*
 * Carries a code, a message and a status, all Strings, with no data part.
 */
package com.sylevo.cp365.caibodata;

public class OrderStatusData {
    private String code;
    private String message;
    private String status;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
