package com.sylevo.cp365.event;

/** The user's points or profile changed; screens showing them reload. */
public class CpScoreRefreshEvent {
}
