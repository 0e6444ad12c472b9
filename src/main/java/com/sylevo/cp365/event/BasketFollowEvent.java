package com.sylevo.cp365.event;

/** Changes the followed basketball matches count: the first number is added to it. */
public class BasketFollowEvent {
    private final int change;
    private final int count;

    public BasketFollowEvent(int change, int count) {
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
