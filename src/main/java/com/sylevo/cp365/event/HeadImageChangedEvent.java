/*
 * Carries the new head image URL itself, so receivers can redraw without fetching the profile
 * again.
 */
package com.sylevo.cp365.event;

/** The user's head image URL changed. */
public class HeadImageChangedEvent {
    private final String headUrl;

    public HeadImageChangedEvent(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
