package com.sylevo.cp365.network;

/** Logs a failed request and shows nothing. */
public class DefaultErrorConsumer extends ErrorConsumer {
}
