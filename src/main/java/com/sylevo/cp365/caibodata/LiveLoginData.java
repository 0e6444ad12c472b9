/*
 * Carries a code, a message and a data object with two Strings, id and sig; both sit in DataBean,
 * so data must be non-null before either is read.
 */
package com.sylevo.cp365.caibodata;

/** The server's live (IM) identity for a user: the id and its signature. */
public class LiveLoginData {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String sig;

        public String getId() {
            return id;
        }

        public String getSig() {
            return sig;
        }
    }
}
