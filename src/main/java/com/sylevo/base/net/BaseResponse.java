/*
 * Carries a reply's code and message as raw strings for subclasses to extend.
 */
package com.sylevo.base.net;

/** A parsed reply of the older request pump. */
public class BaseResponse {
    public String code;
    public String message;
}
