/*
 * Immutable message carrying one tab index, set in the constructor and only read afterwards.
 */
package com.sylevo.cp365.event;

/** Asks the match screen to show the tab at this index. */
public class TabSwitchEvent {
    private final int index;

    public TabSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
