/*
 * Feeds an ExpandableListView with one group per first letter and that letter's leagues as
 * children. Groups use the platform's one-line layout, and leagues use its checkable layout, with
 * the check taken from each league's selected flag. A tap passes the group and child positions to
 * the listener. The adapter never toggles a flag itself, so the listener must change it and then
 * call setData or notify.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.LiveLeagueData;

import java.util.ArrayList;
import java.util.List;

/** Leagues grouped under their first letter; tapping a league tells the listener. */
public class LeagueExpandableAdapter extends BaseExpandableListAdapter {
    public interface LeagueSelectListener {
        void onLeagueClick(int groupPosition, int childPosition);
    }

    private final Context context;
    /**
     * Must not be null, since every child tap calls it.
     */
    private final LeagueSelectListener listener;
    private List<LiveLeagueData.DataBean.AllBean> groups = new ArrayList<>();

    public LeagueExpandableAdapter(Context context, LeagueSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Needs a non-null list, and each group's content must be non-null too, since the counts read
     * their sizes.
     */
    public void setData(List<LiveLeagueData.DataBean.AllBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getContent().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getContent().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView letter = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        letter.setText(groups.get(groupPosition).getLetter());
        return letter;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled view always comes from this same layout, so the cast to CheckedTextView
        // holds.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        LiveLeagueData.DataBean.AllBean.ContentBean league = groups.get(groupPosition).getContent().get(childPosition);
        row.setText(league.getLeagueName());
        row.setChecked(league.getSelected());
        // The row's own click listener takes the tap, so the list's child-click listener does not
        // fire for it. The positions are fixed when the row is bound, and each rebind sets a new
        // listener.
        row.setOnClickListener(v -> listener.onLeagueClick(groupPosition, childPosition));
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
