/*
 * Guess-record list whose "code" argument is "201", where the basketball list uses "200" and the
 * all-records list null.
 */
package com.sylevo.cp365.ui.fragment;

/** Football guess records. */
public class FootballGameRecordFragment extends LiveGuessBallRecordFragment {

    public static FootballGameRecordFragment newInstance() {
        FootballGameRecordFragment fragment = new FootballGameRecordFragment();
        fragment.setArguments(args("code", "201"));
        return fragment;
    }
}
