/*
 * BaseData gives code and message; the flag sits one level down, read as
 * getData().getIs_collection() and compared as a string.
 */
package com.sylevo.cp365.caibodata;

/** Whether the user collected an article: is_collection "1" yes, "0" no. */
public class CrazyInfoIsCollection extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_collection;

        public String getIs_collection() {
            return is_collection;
        }
    }
}
