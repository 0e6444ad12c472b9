/*
 * Immutable message holding one int tab type, fixed at construction and never changed.
 */
package com.sylevo.cp365.event;

/** The football score page switched to another tab. */
public class TabChangeEvent {
    private final int tabType;

    public TabChangeEvent(int tabType) {
        this.tabType = tabType;
    }

    public int getTabType() {
        return tabType;
    }
}
