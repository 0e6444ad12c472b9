/*
 * Adds only a factory that opens LiveFootBallRealTimeFragment with the status argument 2.
 * Everything else about the list is inherited.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

/** The score channel's 足球 page: the real-time football list. */
public class ScoreLiveFootballFragment extends LiveFootBallRealTimeFragment {
    public static ScoreLiveFootballFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("status", 2);
        ScoreLiveFootballFragment fragment = new ScoreLiveFootballFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
