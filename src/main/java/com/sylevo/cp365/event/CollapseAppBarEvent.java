package com.sylevo.cp365.event;

/** Asks the match screen to collapse its header. */
public class CollapseAppBarEvent {
}
