/*
 * Immutable message that pairs a scroll direction with the source that sent it. Both strings are
 * fixed by the constructor and can only be read back.
 */
package com.sylevo.cp365.event;

/** A list scrolled: direction "0" up the content (finger up), "1" down. */
public class ScrollDirectionEvent {
    private final String direction;
    private final String source;

    public ScrollDirectionEvent(String direction, String source) {
        this.direction = direction;
        this.source = source;
    }

    public String getDirection() {
        return direction;
    }

    public String getSource() {
        return source;
    }
}
