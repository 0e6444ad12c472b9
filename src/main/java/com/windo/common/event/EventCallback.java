/*
 * Notifies a listener of an event by its numeric code alone.
 */
package com.windo.common.event;

public interface EventCallback {
    void onEvent(int event);
}
