/*
 * Adds a season picker on top of the standings and posts a YearChangeEvent for every season a
 * successful load shows.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.app.AlertDialog;

import com.sylevo.cp365.event.YearChangeEvent;

import org.greenrobot.eventbus.EventBus;

/** The standings on a single league's page, where the season can be chosen; each shown season is posted. */
public class WorldCupRankFragmentOnlyForSingleChannel extends WorldCupRankFragment {

    public static WorldCupRankFragmentOnlyForSingleChannel newInstance(String id, String tagFlag, String position) {
        return withArgs(new WorldCupRankFragmentOnlyForSingleChannel(), id, tagFlag, position);
    }

    public void selectYear() {
        // Copies the seasons from the last reply, so the dialog offers nothing until a load has
        // returned a list. Picking a season reloads the table with it.
        final String[] items = seasons.toArray(new String[0]);
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> loadRank(items[which])).show();
    }

    @Override
    protected void onSeasonShown(String season) {
        EventBus.getDefault().post(new YearChangeEvent(season));
    }
}
