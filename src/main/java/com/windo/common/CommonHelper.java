/*
 * Sends an analytics event whose id is the page number as decimal text, so page 12 becomes event
 * "12".
 */
package com.windo.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class CommonHelper {
    /** Reports a numbered page visit to the analytics. */
    public static void report(Context context, int pageId, Object extra) {
        MobclickAgent.onEvent(context, String.valueOf(pageId));
    }
}
