/*
 * Creates an empty ArrayList whose element type is inferred at the call site.
 */
package com.valrovo.corelib.util;

import java.util.ArrayList;

public class ListUtil  {

    public static <E> ArrayList<E> newArrayList(){
        return new ArrayList<>();
    }
}
