/*
 * BaseData gives code and message. Both values here are strings, so compare currentDayIsGain with
 * "1" and parse days before doing arithmetic.
 */
package com.sylevo.cp365.caibodata;

/** Whether today's sign-in reward is already taken ("1") or not ("0"), and the days signed in a row. */
public class EverydayLoginBean extends BaseData {
    private String currentDayIsGain;
    private String days;

    public String getCurrentDayIsGain() {
        return currentDayIsGain;
    }

    public String getDays() {
        return days;
    }
}
