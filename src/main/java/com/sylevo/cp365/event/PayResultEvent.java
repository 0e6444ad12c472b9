package com.sylevo.cp365.event;

/** Posted when a payment finished; the web screen reloads the page that asked for it. */
public class PayResultEvent {
}
