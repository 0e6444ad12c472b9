/*
 * Carries both the tapped member's id and display name, so a receiver can act on the user and show
 * the name without another lookup.
 */
package com.sylevo.cp365.event;

/** A group member's head image was tapped. */
public class PersonClickEvent {
    private final String userId;
    private final String userName;

    public PersonClickEvent(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
