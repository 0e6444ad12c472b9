/*
 * Adds nothing to the base adapter; rows without a host score show a grey "VS".
 */
package com.sylevo.cp365.adapter;

import com.sylevo.cp365.caibodata.BasketballAnalysisData.MatchRow;

import java.util.List;

/** One team's coming matches. */
public class BasketballHostFutureZhanJiAdapter extends BasketballZhanJiAdapter {
    public BasketballHostFutureZhanJiAdapter(List<? extends MatchRow> rows, String teamName) {
        super(rows, teamName);
    }
}
