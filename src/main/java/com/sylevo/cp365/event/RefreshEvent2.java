/*
 * An int type, fixed at construction, tells receivers which refresh applies.
 */
package com.sylevo.cp365.event;

public class RefreshEvent2 {
    private final int type;

    public RefreshEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
