package com.sylevo.cp365.caibodata;

/** Whether today's sign-in reward is already taken ("1") or not ("0"). */
public class EverydayLoginBean extends BaseData {
    private String currentDayIsGain;

    public String getCurrentDayIsGain() {
        return currentDayIsGain;
    }
}
