/*
 * Four public fields: an int result, which reads 0 when absent, and three strings.
 */
package com.sylevo.cp365.caibodata;

public class VerifyCodeBean {
    public int result;
    public String msg;
    public String msgNew;
    public String kefuMobile;
}
