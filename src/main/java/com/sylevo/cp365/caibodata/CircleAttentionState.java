/*
 * Code and message come from BaseData; data is compared as a string, not parsed.
 */
package com.sylevo.cp365.caibodata;

/** Whether the user follows an author: data "1" yes, "0" no. */
public class CircleAttentionState extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
