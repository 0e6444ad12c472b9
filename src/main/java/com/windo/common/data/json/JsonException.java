/*
 * A checked wrapper, so callers of the json wrappers must handle every parse failure.
 */
package com.windo.common.data.json;

public class JsonException extends Exception {

    public JsonException(Throwable cause) {
        super(cause);
    }
}
