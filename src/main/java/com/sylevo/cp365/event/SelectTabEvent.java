/*
 * Immutable message carrying one tab position, set once at construction.
 */
package com.sylevo.cp365.event;

public class SelectTabEvent {
    private final int position;

    public SelectTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
