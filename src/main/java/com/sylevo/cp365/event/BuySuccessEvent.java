package com.sylevo.cp365.event;

/** Posted when a purchase in a web page succeeded. */
public class BuySuccessEvent {
}
