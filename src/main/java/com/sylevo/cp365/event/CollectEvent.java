package com.sylevo.cp365.event;

/** The shown match was followed elsewhere. */
public class CollectEvent {
}
