/*
 * The int type lets receivers tell refresh kinds apart; its values are chosen by the code that
 * posts it.
 */
package com.sylevo.cp365.event;

/** Asks the group screens to redraw. */
public class GroupRefreshEvent {
    private final int type;

    public GroupRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
