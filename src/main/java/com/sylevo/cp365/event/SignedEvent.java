package com.sylevo.cp365.event;

/** The user signed in for today. */
public class SignedEvent {
}
