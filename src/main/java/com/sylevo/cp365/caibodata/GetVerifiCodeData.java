/*
 * Carries a String status and message, with no code field and no setters.
 */
package com.sylevo.cp365.caibodata;

public class GetVerifiCodeData {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
