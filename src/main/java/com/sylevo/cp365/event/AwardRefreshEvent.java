package com.sylevo.cp365.event;

/** The user's reward offer may have changed; the personal centre asks which reward to show. */
public class AwardRefreshEvent {
}
