/*
 * Binds the activity_basketball_sort_event layout. A static table pairs nine view ids with slots 1
 * to 9, and the constructor has mapBindings fill a ten-slot array, then casts each slot into a
 * typed public field. bind checks the layout tag first. Since the layout declares no variables,
 * the change-tracking and execute hooks do nothing, and callers drive the views directly through
 * the fields.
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

public class ActivityBasketballSortEventBinder extends ViewDataBinding {

    /**
     * Filled once in the static block; each id's value is the slot whose cast in the constructor
     * gives the matching field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots begin at 1 because 0 holds the root. This order must match the indexes read in the
        // constructor; tab_layout at 9, for example, becomes tabLayout.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.league_list_view, 2);
        sViewsWithIds.put(R.id.content_list_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.confirm_btn, 6);
        sViewsWithIds.put(R.id.select_all_btn, 7);
        sViewsWithIds.put(R.id.deselect_all_btn, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ExpandableListView leagueListView;
    @NonNull
    public final ListView contentListView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final TextView selectAllBtn;
    @NonNull
    public final TextView deselectAllBtn;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBasketballSortEventBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the root plus nine ids, so adding a view means raising this count along with a new
        // table entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's tag clears the layout marker, and setRootTag below then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.leagueListView = (ExpandableListView) bindings[2];
        this.contentListView = (ListView) bindings[3];
        // Typed as a plain View, so any widget in the layout can serve as the empty view.
        this.emptyView = (View) bindings[4];
        this.backBtn = (ImageView) bindings[5];
        this.confirmBtn = (TextView) bindings[6];
        this.selectAllBtn = (TextView) bindings[7];
        this.deselectAllBtn = (TextView) bindings[8];
        this.tabLayout = (TabLayout) bindings[9];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued, so the pending check always reports false.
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
    public static ActivityBasketballSortEventBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws here and names the tag in the message.
        if (!"layout/activity_basketball_sort_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBasketballSortEventBinder(bindingComponent, view);
    }
}
