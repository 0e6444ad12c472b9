package com.sylevo.cp365.event;

/** The news tab goes back to its first channel. */
public class BackToFirstChannelEvent {
}
