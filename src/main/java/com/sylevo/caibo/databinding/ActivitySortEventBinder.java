/*
 * Binds the league sorting layout and exposes its ten id-bearing views as public final fields for
 * the caller to wire up. Those views are an expandable list, a plain list, an empty placeholder,
 * back and confirm controls, three selection buttons, a tab bar and a title. No data flows through
 * the binding itself: every update hook is empty and no variable is accepted. bind must receive
 * the layout's root, tagged with its marker.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivitySortEventBinder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a fixed slot in the bindings array, and the constructor must cast that
        // slot to the matching type; for example, tab_layout at slot 9 is read back as a
        // TabLayout.
        sViewsWithIds.put(R.id.league_expandable_list, 1);
        sViewsWithIds.put(R.id.league_list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.default_select_button, 6);
        sViewsWithIds.put(R.id.select_all_button, 7);
        sViewsWithIds.put(R.id.clear_button, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.title_text, 10);
    }

    @NonNull
    public final ExpandableListView leagueExpandableList;
    @NonNull
    public final ListView leagueList;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView defaultSelectButton;
    @NonNull
    public final TextView selectAllButton;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySortEventBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: slot 0 for the root plus slots 1 to 10 from the id table, so the count is
        // the highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker that bind matched, so the same root can't be bound twice.
        this.mboundView0.setTag(null);
        this.leagueExpandableList = (ExpandableListView) bindings[1];
        this.leagueList = (ListView) bindings[2];
        // Kept as a plain View, so whatever widget carries the empty_view id fits here.
        this.emptyView = (View) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        this.defaultSelectButton = (TextView) bindings[6];
        this.selectAllButton = (TextView) bindings[7];
        this.clearButton = (TextView) bindings[8];
        this.tabLayout = (TabLayout) bindings[9];
        this.titleText = (TextView) bindings[10];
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
    public static ActivitySortEventBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker passes; an untagged view or one already bound throws, with its tag
        // in the message.
        if (!"layout/activity_sort_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySortEventBinder(bindingComponent, view);
    }
}
