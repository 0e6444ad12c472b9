/*
 * Builds a match's expert-plans tab with the play id and lottery class code as arguments. It
 * always shows the no-plans text in the shared empty-page layout.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** A match's expert-plans tab (hidden by the match screen); no plans are served for it, so it shows that there are none. */
public class MatchRecommendFragment extends BaseFragment {

    public static MatchRecommendFragment newInstance(String playId, String lotteryClassCode) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("lottery_class_code", lotteryClassCode);
        MatchRecommendFragment fragment = new MatchRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the odds tab's empty-page layout, whose root must be a TextView for this cast;
        // only the text differs.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_match_page_empty, container, false);
        view.setText(R.string.match_no_recommend);
        return view;
    }
}
