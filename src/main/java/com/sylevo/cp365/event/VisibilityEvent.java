/*
 * Immutable message carrying one boolean, set once in the constructor. Receivers read it through
 * isVisible.
 */
package com.sylevo.cp365.event;

/** The score page was shown (true) or hidden (false); the lists poll scores only while shown. */
public class VisibilityEvent {
    private final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
