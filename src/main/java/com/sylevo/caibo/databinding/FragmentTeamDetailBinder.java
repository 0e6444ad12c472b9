/*
 * Binds the fragment_team_detail layout and exposes eight of its views, found by id, as public
 * final fields: lineup and backup each pair a TextView with a RecyclerView, plus name and label
 * TextViews for the left and right team. The static id table tells mapBindings which slot each
 * view fills, and the constructor copies the slots into the fields. No variables or expressions
 * exist, so callers fill these views in code and the update hooks stay empty.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentTeamDetailBinder extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the casts
     * in the constructor; for example, R.id.lineup_recycler_view goes to slot 2, which is cast to
     * RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lineup_empty_view, 1);
        sViewsWithIds.put(R.id.lineup_recycler_view, 2);
        sViewsWithIds.put(R.id.backup_empty_view, 3);
        sViewsWithIds.put(R.id.backup_recycler_view, 4);
        sViewsWithIds.put(R.id.left_team_name, 5);
        sViewsWithIds.put(R.id.right_team_name, 6);
        sViewsWithIds.put(R.id.left_team_label, 7);
        sViewsWithIds.put(R.id.right_team_label, 8);
    }

    @NonNull
    public final TextView lineupEmptyView;
    @NonNull
    public final RecyclerView lineupRecyclerView;
    @NonNull
    public final TextView backupEmptyView;
    @NonNull
    public final RecyclerView backupRecyclerView;
    @NonNull
    public final TextView leftTeamName;
    @NonNull
    public final TextView rightTeamName;
    @NonNull
    public final TextView leftTeamLabel;
    @NonNull
    public final TextView rightTeamLabel;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTeamDetailBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 is the root at slot 0 plus the eight ids in sViewsWithIds; adding an id
        // means raising it and adding a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lineupEmptyView = (TextView) bindings[1];
        this.lineupRecyclerView = (RecyclerView) bindings[2];
        this.backupEmptyView = (TextView) bindings[3];
        this.backupRecyclerView = (RecyclerView) bindings[4];
        this.leftTeamName = (TextView) bindings[5];
        this.rightTeamName = (TextView) bindings[6];
        this.leftTeamLabel = (TextView) bindings[7];
        this.rightTeamLabel = (TextView) bindings[8];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentTeamDetailBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root.
        if (!"layout/fragment_team_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamDetailBinder(bindingComponent, view);
    }
}
