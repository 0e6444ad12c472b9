/*
 * Instance form of UrlEncoder.urlEncode, returning its result unchanged.
 */
package com.sylevo.cp365.util;

public class UrlCodec {
    public String encode(String text) {
        return UrlEncoder.urlEncode(text);
    }
}
