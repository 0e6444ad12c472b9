// Stand-in for the Alipay SDK's PayTask, which no registry serves: every payment answers "cancelled"
// (6001) unless a test has called setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid;

    /**
     * The activity goes unused here, unlike the real SDK.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : "resultStatus={6001};memo={cancelled};result={}";
    }
}
