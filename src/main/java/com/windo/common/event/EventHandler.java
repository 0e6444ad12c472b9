/*
 * Receives either a reply event, or a failure given by request id, error code and raw body.
 */
package com.windo.common.event;

public interface EventHandler {
    void onResponse(ResponseEvent response);

    void onError(Short id, int errorCode, byte[] body);
}
