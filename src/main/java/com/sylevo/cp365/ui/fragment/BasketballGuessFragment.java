/*
 * Guess tab for a basketball match that always shows one TextView with the no-guess text.
 * newInstance stores play id, lottery class code, issue and match id in the arguments, and nothing
 * here reads them back. playType, matchNo and matchStatus are not stored at all.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** A basketball match's guess tab (hidden by the match screen); no guesses are served, so it shows that there are none. */
public class BasketballGuessFragment extends BaseFragment {
    /** Tells the match screen whether the handicap (first) and total-points (second) odds are open. */
    public interface OnGuessListener {
        void onFirstOddsChanged(boolean hasOdds);

        void onSecondOddsChanged(boolean hasOdds);
    }

    public static BasketballGuessFragment newInstance(String lotteryClassCode, byte playType, String matchId, String issue, String playId, String matchNo, String matchStatus) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("lottery_class_code", lotteryClassCode);
        args.putString("issue", issue);
        args.putString("match_id", matchId);
        BasketballGuessFragment fragment = new BasketballGuessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a TextView, or it throws ClassCastException;
        // attachToRoot is false because the fragment manager adds the returned view itself.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_match_page_empty, container, false);
        view.setText(R.string.match_no_guess);
        return view;
    }
}
