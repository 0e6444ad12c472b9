/*
 * Builds the guess tab of a football win/draw/lose group and stores the play, issue, match, match
 * number, match status and group values as string arguments. What it shows comes from
 * GroupEmptyFragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

/** The guess tab of a football (win/draw/lose) group; its guesses are not in this build, so it shows none. */
public class GroupFootballWPLFragment extends GroupEmptyFragment {

    public static GroupFootballWPLFragment newInstance(String playId, String issue, String matchId, String matchNo, String matchStatus, String groupId) {
        // Each value sits under its own key, so anything that reads them must use exactly these
        // names, such as matchStatus.
        GroupFootballWPLFragment fragment = new GroupFootballWPLFragment();
        Bundle args = new Bundle();
        args.putString("playId", playId);
        args.putString("issue", issue);
        args.putString("matchId", matchId);
        args.putString("matchNo", matchNo);
        args.putString("matchStatus", matchStatus);
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }
}
