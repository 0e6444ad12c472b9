/*
 * One shared, mutable int that starts at 1 and any class may overwrite.
 */
package com.sylevo.cp365.util;

/** The basketball list's filter type, sent with every list request; 0 after an ad is deleted. */
public class MatchFilter {
    public static int filterType = 1;
}
