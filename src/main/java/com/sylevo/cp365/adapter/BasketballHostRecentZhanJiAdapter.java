/*
 * Adds nothing to the base adapter; each score is coloured from teamName's side of that match.
 */
package com.sylevo.cp365.adapter;

import com.sylevo.cp365.caibodata.BasketballAnalysisData.MatchRow;

import java.util.List;

/** One team's recent matches, coloured by that team's results. */
public class BasketballHostRecentZhanJiAdapter extends BasketballZhanJiAdapter {
    public BasketballHostRecentZhanJiAdapter(List<? extends MatchRow> rows, String teamName) {
        super(rows, teamName);
    }
}
