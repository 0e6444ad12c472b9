package com.sylevo.cp365.event;

/** Posted when a group push opens the groups screen. */
public class GroupEvent {
}
