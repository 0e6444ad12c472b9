/*
 * Binding reply with an int result and msg, not code and message.
 */
package com.sylevo.cp365.caibodata;

public class BindMobileData {
    public int result;
    public String msg;
}
