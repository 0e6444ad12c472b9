/*
 * Two public string fields, code and unloginid, with no logic. Both start as null.
 */
package com.sylevo.cp365.caibodata;

public class UnLoginData {
    public String code;
    public String unloginid;
}
