package com.sylevo.cp365.event;

/** Changes the followed football matches count: the first number is added to it. */
public class FocusCountEvent {
    private final int change;
    private final int count;

    public FocusCountEvent(int change, int count) {
        this.change = change;
        this.count = count;
    }

    public int getChange() {
        return change;
    }

    public int getCount() {
        return count;
    }
}
