/*
 * Exposes the bound mobile number as a public final field.
 */
package com.sylevo.cp365.event;

public class MobileBoundEvent {
    public final String mobile;

    public MobileBoundEvent(String mobile) {
        this.mobile = mobile;
    }
}
