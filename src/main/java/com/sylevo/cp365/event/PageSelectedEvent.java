/*
 * Wraps the index of the newly selected score page in one final int.
 */
package com.sylevo.cp365.event;

/** The score page switched between football (0) and basketball (1). */
public class PageSelectedEvent {
    private final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
