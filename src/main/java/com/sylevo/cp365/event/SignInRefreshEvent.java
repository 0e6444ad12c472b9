package com.sylevo.cp365.event;

/** The daily sign-in state changed; screens showing it refresh. */
public class SignInRefreshEvent {
}
