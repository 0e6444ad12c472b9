/*
 * show true asks for the button and false hides it; the value is fixed at construction.
 */
package com.sylevo.cp365.event;

/** Shows or hides the match screen's create-group button while the chat tab is open. */
public class MatchLiveEvent {
    private final boolean show;

    public MatchLiveEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
