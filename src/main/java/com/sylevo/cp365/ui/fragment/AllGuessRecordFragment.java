/*
 * Guess-record list whose "code" argument is null, where the basketball list passes "200" and the
 * football list "201".
 */
package com.sylevo.cp365.ui.fragment;

/** All guess records. */
public class AllGuessRecordFragment extends LiveGuessBallRecordFragment {

    public static AllGuessRecordFragment newInstance() {
        AllGuessRecordFragment fragment = new AllGuessRecordFragment();
        fragment.setArguments(args("code", null));
        return fragment;
    }
}
