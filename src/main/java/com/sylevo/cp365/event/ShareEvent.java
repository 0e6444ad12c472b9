package com.sylevo.cp365.event;

/** A share went through. */
public class ShareEvent {
}
