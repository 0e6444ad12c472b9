/*
 * Guess-record list whose "code" argument is "200", the same code BasketballLiveFragment sends
 * with its match request.
 */
package com.sylevo.cp365.ui.fragment;

/** Basketball guess records. */
public class BasketballGameRecordFragment extends LiveGuessBallRecordFragment {

    public static BasketballGameRecordFragment newInstance() {
        BasketballGameRecordFragment fragment = new BasketballGameRecordFragment();
        fragment.setArguments(args("code", "200"));
        return fragment;
    }
}
