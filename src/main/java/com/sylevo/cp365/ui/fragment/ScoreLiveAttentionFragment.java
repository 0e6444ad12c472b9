/*
 * Adds only a no-argument factory to LiveFootBallAttentionFragment; all behaviour is inherited.
 */
package com.sylevo.cp365.ui.fragment;

/** The score channel's 关注 page: the followed football matches. */
public class ScoreLiveAttentionFragment extends LiveFootBallAttentionFragment {
    public static ScoreLiveAttentionFragment newInstance() {
        return new ScoreLiveAttentionFragment();
    }
}
