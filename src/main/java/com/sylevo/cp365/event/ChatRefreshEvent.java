package com.sylevo.cp365.event;

/** The signed-in user changed (login or logout): screens refresh what they show of the user. */
public class ChatRefreshEvent {
}
