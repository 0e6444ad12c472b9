package com.sylevo.cp365.event;

/** The user's points tasks changed; the personal centre reloads them. */
public class RefreshCpEvent {
}
