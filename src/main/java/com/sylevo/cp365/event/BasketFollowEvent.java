/*
 * Two final ints read by getters: (1, -1) adds one to the count, while (0, 12) sets it to 12 and
 * delta is not used.
 */
package com.sylevo.cp365.event;

/** The followed basketball count: total 0 or more replaces it, a negative total adds delta. */
public class BasketFollowEvent {
    private final int delta;
    private final int total;

    public BasketFollowEvent(int delta, int total) {
        this.delta = delta;
        this.total = total;
    }

    public int getDelta() {
        return delta;
    }

    public int getTotal() {
        return total;
    }
}
