/*
 * Adds only a factory that turns a lottery code into the status argument of
 * LiveFootBallRealTimeFragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

/** A score channel lottery page (足彩 300, 竞彩 201, 北单 400): the football matches on that lottery. */
public class ScoreLiveFragment extends LiveFootBallRealTimeFragment {
    public static ScoreLiveFragment newInstance(String lotteryCode) {
        Bundle args = new Bundle();
        // Example: "300" gives status 300. parseInt throws NumberFormatException for any code that
        // is not a plain integer.
        args.putInt("status", Integer.parseInt(lotteryCode));
        ScoreLiveFragment fragment = new ScoreLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
