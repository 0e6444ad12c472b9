/*
 * Subclasses reach the handler given at construction through the shared protected field.
 */
package com.windo.common.event;

/** Sends a request for an event and hands the reply (or the failure) to the handler. */
public abstract class BaseDispatcher {
    protected EventHandler handler;

    protected BaseDispatcher(EventHandler handler) {
        this.handler = handler;
    }

    public abstract void dispatch(Object src, Event dest);

    public abstract void cancel(Event event);
}
