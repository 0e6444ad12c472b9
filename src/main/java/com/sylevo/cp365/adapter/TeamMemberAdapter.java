/*
 * Pairs two player lists row by row: row i shows the i-th entry of each list. The row count
 * follows the longer list, so the shorter side shows blank text past its end. The setters only
 * swap the list references and do not notify, so the caller must call notifyDataSetChanged after
 * setting them.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.MatchGroupData.DataBean.UserBean;

import java.util.ArrayList;
import java.util.List;

/** Two teams' players side by side: the first list on the left, the second on the right. */
public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.Holder> {
    private List<UserBean> left = new ArrayList<>();
    private List<UserBean> right = new ArrayList<>();

    /**
     * Must not be null, since getItemCount and onBindViewHolder read its size.
     */
    public void setData(List<UserBean> data) {
        left = data;
    }

    public void setSecondData(List<UserBean> data) {
        right = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_member, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Example: 11 players on the left and 9 on the right give 11 rows, and rows 9 and 10 have
        // an empty right side.
        holder.left.setText(position < left.size() ? text(left.get(position)) : "");
        holder.right.setText(position < right.size() ? text(right.get(position)) : "");
    }

    private static String text(UserBean player) {
        return player.getPlayer_number() + "  " + player.getPlayer_name();
    }

    @Override
    public int getItemCount() {
        return Math.max(left.size(), right.size());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView left;
        final TextView right;

        Holder(View view) {
            super(view);
            left = view.findViewById(R.id.left_player);
            right = view.findViewById(R.id.right_player);
        }
    }
}
