/*
 * Wraps a status and a data object holding one info string. Both data and info are null when
 * absent.
 */
package com.sylevo.cp365.caibodata;

/** The step card's instructions text. */
public class StepCardInfo extends BaseStatus {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String info;

        public String getInfo() { return info; }
    }
}
