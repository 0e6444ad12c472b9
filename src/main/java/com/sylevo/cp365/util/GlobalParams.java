/*
 * Holds one mutable static flag, starting at 1, that any code can read or change.
 */
package com.sylevo.cp365.util;

/** Values shared by the live lists: adFlag is sent with the all-matches list, 0 after an ad is deleted. */
public class GlobalParams {
    public static int adFlag = 1;
}
