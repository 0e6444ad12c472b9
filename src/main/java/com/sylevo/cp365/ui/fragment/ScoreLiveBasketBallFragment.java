/*
 * Adds only a factory that opens LiveBasketballAllFragment with the status argument 1. Everything
 * else about the list is inherited.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

/** The score channel's 篮球 page: all basketball matches. */
public class ScoreLiveBasketBallFragment extends LiveBasketballAllFragment {
    public static ScoreLiveBasketBallFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("status", 1);
        ScoreLiveBasketBallFragment fragment = new ScoreLiveBasketBallFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
