/*
 * Immutable message holding one season string, fixed at construction and read through getYear.
 */
package com.sylevo.cp365.event;

/** The season a league's standings now show. */
public class YearChangeEvent {
    private final String year;

    public YearChangeEvent(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }
}
