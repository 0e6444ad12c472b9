package com.sylevo.cp365.event;

/** Asks the score channel to show its football page. */
public class GoFootballEvent {
}
