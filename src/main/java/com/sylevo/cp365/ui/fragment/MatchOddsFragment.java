/*
 * Builds a match's odds tab with a play id and an int type in its arguments. It always shows the
 * no-odds text in the shared empty-page layout.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** A match's odds tab (hidden by the match screen); no odds are served, so it shows that there are none. */
public class MatchOddsFragment extends BaseFragment {

    public static MatchOddsFragment newInstance(String playId, int type) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putInt("type", type);
        MatchOddsFragment fragment = new MatchOddsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the root of fragment_match_page_empty to be a TextView, and the same
        // layout also serves the recommendation tab.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_match_page_empty, container, false);
        view.setText(R.string.match_no_odds);
        return view;
    }
}
