/*
 * Wraps a BaseData response around one data object holding the isOrdered string. data stays null
 * when absent, so check it before reading isOrdered.
 */
package com.sylevo.cp365.caibodata;

/** The user's subscription to paid articles: isOrdered "1" subscribed. */
public class SubscriptionBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isOrdered;

        public String getIsOrdered() {
            return isOrdered;
        }
    }
}
