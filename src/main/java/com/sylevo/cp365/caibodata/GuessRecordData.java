/*
 * Pairs an int id with a name, both set by the constructor and left public.
 */
package com.sylevo.cp365.caibodata;

public class GuessRecordData {
    public int id;
    public String name;

    public GuessRecordData(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
