package com.windo.common.util;

/** Builds coloured text for the screens' labels. */
public class SpanFormatter {
}
