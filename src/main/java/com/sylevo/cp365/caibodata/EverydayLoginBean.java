package com.sylevo.cp365.caibodata;

/** The user's daily sign-in: currentDayIsGain "0" not yet signed today, "1" signed; days signed in a row. */
public class EverydayLoginBean extends BaseStatus {
    private String currentDayIsGain;
    private String days;

    public String getCurrentDayIsGain() {
        return currentDayIsGain;
    }

    public String getDays() {
        return days;
    }
}
