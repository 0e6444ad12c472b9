/*
 * Feeds DiffUtil two fixed lists of commentary lines. Items match by id, and a matched pair counts
 * as unchanged only when both time and content are equal. TextUtils.equals treats two nulls as
 * equal, so lines without ids all match each other.
 */
package com.sylevo.cp365.callback;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.sylevo.cp365.caibodata.GameLiveTextBean;

import java.util.List;

/** Diffs two lists of commentary lines; a line is the same line when its id is. */
public class LiveTextDiffCallback extends DiffUtil.Callback {
    private final List<GameLiveTextBean.DataBean> oldList;
    private final List<GameLiveTextBean.DataBean> newList;

    /**
     * Both lists are kept by reference, not copied, so neither may change while the diff runs.
     */
    public LiveTextDiffCallback(List<GameLiveTextBean.DataBean> oldList, List<GameLiveTextBean.DataBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return TextUtils.equals(oldList.get(oldPosition).getId(), newList.get(newPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        GameLiveTextBean.DataBean a = oldList.get(oldPosition);
        GameLiveTextBean.DataBean b = newList.get(newPosition);
        // A change in any other field goes unseen, so such a row is not redrawn by the diff.
        return TextUtils.equals(a.getTime(), b.getTime()) && TextUtils.equals(a.getContent(), b.getContent());
    }
}
