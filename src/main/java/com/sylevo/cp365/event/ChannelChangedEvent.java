package com.sylevo.cp365.event;

/** The user's news channels were edited. */
public class ChannelChangedEvent {
}
