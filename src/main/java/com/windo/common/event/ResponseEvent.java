/*
 * An immutable carrier of a reply: the handler that should receive it, the request id it answers,
 * and the raw body bytes, stored as passed without copying.
 */
package com.windo.common.event;

public class ResponseEvent {
    private final EventHandler handler;
    private final Short id;
    private final byte[] body;

    public ResponseEvent(EventHandler handler, Short id, byte[] body) {
        this.handler = handler;
        this.id = id;
        this.body = body;
    }

    public EventHandler getHandler() {
        return handler;
    }

    public Short getId() {
        return id;
    }

    public byte[] getBody() {
        return body;
    }
}
