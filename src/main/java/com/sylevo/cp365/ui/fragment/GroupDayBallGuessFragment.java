/*
 * Builds the day-ball group's guess tab with its match, group and play ids stored as arguments,
 * while the view itself is GroupEmptyFragment's message.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

/** The guess tab of a day-ball group; its guesses are not in this build, so it shows none. */
public class GroupDayBallGuessFragment extends GroupEmptyFragment {

    public static GroupDayBallGuessFragment newInstance(String matchId, String groupId, String playId) {
        // The ids go into the arguments bundle, so they survive when the system re-creates the
        // fragment.
        GroupDayBallGuessFragment fragment = new GroupDayBallGuessFragment();
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        args.putString("groupId", groupId);
        args.putString("playId", playId);
        fragment.setArguments(args);
        return fragment;
    }
}
