/*
 * Raw reply holder: both the code and the JSON data stay plain strings.
 */
package com.sylevo.cp365.network;

/** A reply of the older protocol: a result code and its data as JSON text, parsed by the caller's bean. */
public class RawResponse {
    public String code;
    public String data;
}
