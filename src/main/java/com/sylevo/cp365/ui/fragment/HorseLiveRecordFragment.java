/*
 * Horse-race records reuse the guess-record list and set only a code argument, so no group
 * argument is set.
 */
package com.sylevo.cp365.ui.fragment;

/** Horse-race guess records. */
public class HorseLiveRecordFragment extends LiveGuessBallRecordFragment {

    public static HorseLiveRecordFragment newInstance(String code) {
        HorseLiveRecordFragment fragment = new HorseLiveRecordFragment();
        fragment.setArguments(args("code", code));
        return fragment;
    }
}
