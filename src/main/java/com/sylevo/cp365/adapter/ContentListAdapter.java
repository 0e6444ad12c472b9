/*
 * Feeds a ListView with leagues shown as checkable rows from the platform's multiple-choice
 * layout. Each row's check mark comes from the league's selected flag, so changing a flag and
 * notifying is what redraws it.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.sylevo.cp365.caibodata.LiveLeagueData;

import java.util.ArrayList;
import java.util.List;

/** The flat league list of the filter screens: each league's name, checked when selected. */
public class ContentListAdapter extends BaseAdapter {
    private final Context context;
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> leagues = new ArrayList<>();

    public ContentListAdapter(Context context, List<LiveLeagueData.DataBean.AllBean.ContentBean> leagues) {
        this.context = context;
        // A null list at construction keeps the empty list.
        if (leagues != null) {
            this.leagues = leagues;
        }
    }

    /**
     * Needs a non-null list, since getCount reads its size.
     */
    public void setData(List<LiveLeagueData.DataBean.AllBean.ContentBean> leagues) {
        this.leagues = leagues;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return leagues.size();
    }

    @Override
    public Object getItem(int position) {
        return leagues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view always comes from this same layout, so the cast to CheckedTextView
        // holds.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        row.setText(leagues.get(position).getLeagueName());
        row.setChecked(leagues.get(position).getSelected());
        return row;
    }
}
