/*
 * Each event gets a sequential id from one class-wide counter and a priority flag fixed at
 * creation; subclasses decide what a failed send does.
 */
package com.windo.common.event;

/** A request's reply slot: its id links the reply to the request, and it hears of a request that can't be sent. */
public abstract class Event {
    private static short lastId;
    private final short id;
    private final boolean priority;

    protected Event(boolean priority) {
        // Locking the class gives distinct ids to events built at the same time; the short counter
        // wraps from 32767 to -32768.
        synchronized (Event.class) {
            id = ++lastId;
        }
        this.priority = priority;
    }

    public short getId() {
        return id;
    }

    public boolean isPriority() {
        return priority;
    }

    public abstract void onError(Exception e);
}
