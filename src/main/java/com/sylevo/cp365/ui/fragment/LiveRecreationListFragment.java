/*
 * Shows a centred message that no live rooms are on air, for one channel and type of room. The
 * factory keeps the channel id and type as arguments, and the view is a single text built in code.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** A list of live rooms of one kind; none are on air here, so it says so. */
public class LiveRecreationListFragment extends Fragment {

    /**
     * The keys are channel_id and type, both stored as strings.
     */
    public static LiveRecreationListFragment newInstance(String channelId, String type) {
        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        args.putString("type", type);
        LiveRecreationListFragment fragment = new LiveRecreationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The TextView is created from the inflater's context, so no layout file is needed and the
        // container is not used.
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.no_live_rooms);
        return empty;
    }
}
