/*
 * Carries a group's new name, fixed at construction and read through getGroupName.
 */
package com.sylevo.cp365.event;

public class GroupNameChangeEvent {
    private final String groupName;

    public GroupNameChangeEvent(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
