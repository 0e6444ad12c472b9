/*
 * Names each tile by its match name; every item must be a MatchListBean, or the cast throws.
 */
package com.sylevo.cp365.adapter;

import com.sylevo.cp365.caibodata.LeagueEdit;

/** Leagues left out of the user's leagues. */
public class EditDragAdapter extends DragAdapter {
    @Override
    protected String getName(Object item) {
        return ((LeagueEdit.DataBean.MatchListBean) item).getMatch_name();
    }
}
