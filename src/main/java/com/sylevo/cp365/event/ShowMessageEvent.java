/*
 * Immutable message holding one text string, set once and only read.
 */
package com.sylevo.cp365.event;

public class ShowMessageEvent {
    private final String message;

    public ShowMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
