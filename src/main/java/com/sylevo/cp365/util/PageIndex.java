/*
 * A single static int, starting at 1, that any class reads and writes directly.
 */
package com.sylevo.cp365.util;

/** Sent with the real-time football list; 0 after an ad is deleted. */
public class PageIndex {
    public static int current = 1;
}
