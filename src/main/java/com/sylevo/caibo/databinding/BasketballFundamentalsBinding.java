/*
 * Binds a basketball fundamentals layout, whose tag string names it as a fragment layout, and
 * exposes twenty-seven views under a LinearLayout root. These are three RadioGroups, five
 * RecyclerViews for history, recent and future lists, host and guest name texts, two
 * PartJiFenBangView tables, content and empty-view pairs for four sections, and three summary
 * texts. The id table assigns every view a fixed cell, and the constructor copies each cell into a
 * final field with a cast. bind() allows construction only for a root tagged with this layout. No
 * variables or observables exist, so every lifecycle override is empty or returns false.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.PartJiFenBangView;

public class BasketballFundamentalsBinding extends ViewDataBinding {

    /**
     * Cells 1 to 27 follow the field order below, so changing a view's id means editing both the
     * put call here and the matching cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.history_radio_group, 1);
        sViewsWithIds.put(R.id.recent_host_radio_group, 2);
        sViewsWithIds.put(R.id.recent_guest_radio_group, 3);
        sViewsWithIds.put(R.id.history_recycler_view, 4);
        sViewsWithIds.put(R.id.host_recent_recycler_view, 5);
        sViewsWithIds.put(R.id.guest_recent_recycler_view, 6);
        sViewsWithIds.put(R.id.host_future_recycler_view, 7);
        sViewsWithIds.put(R.id.guest_future_recycler_view, 8);
        sViewsWithIds.put(R.id.host_name_title, 9);
        sViewsWithIds.put(R.id.host_name_header, 10);
        sViewsWithIds.put(R.id.host_name_label, 11);
        sViewsWithIds.put(R.id.guest_name_title, 12);
        sViewsWithIds.put(R.id.guest_name_header, 13);
        sViewsWithIds.put(R.id.guest_name_label, 14);
        sViewsWithIds.put(R.id.host_order_view, 15);
        sViewsWithIds.put(R.id.guest_order_view, 16);
        sViewsWithIds.put(R.id.order_content_view, 17);
        sViewsWithIds.put(R.id.order_empty_view, 18);
        sViewsWithIds.put(R.id.history_content_view, 19);
        sViewsWithIds.put(R.id.history_empty_view, 20);
        sViewsWithIds.put(R.id.recent_content_view, 21);
        sViewsWithIds.put(R.id.recent_empty_view, 22);
        sViewsWithIds.put(R.id.future_content_view, 23);
        sViewsWithIds.put(R.id.future_empty_view, 24);
        sViewsWithIds.put(R.id.history_summary_text, 25);
        sViewsWithIds.put(R.id.host_recent_summary_text, 26);
        sViewsWithIds.put(R.id.guest_recent_summary_text, 27);
    }

    /**
     * The history list has one RadioGroup, and each side's recent list has its own.
     */
    @NonNull
    public final RadioGroup historyRadioGroup;
    @NonNull
    public final RadioGroup recentHostRadioGroup;
    @NonNull
    public final RadioGroup recentGuestRadioGroup;
    /**
     * History has one list; recent and future each have one list for the host and one for the
     * guest.
     */
    @NonNull
    public final RecyclerView historyRecyclerView;
    @NonNull
    public final RecyclerView hostRecentRecyclerView;
    @NonNull
    public final RecyclerView guestRecentRecyclerView;
    @NonNull
    public final RecyclerView hostFutureRecyclerView;
    @NonNull
    public final RecyclerView guestFutureRecyclerView;
    /**
     * Each side has three name TextViews: title, header and label.
     */
    @NonNull
    public final TextView hostNameTitle;
    @NonNull
    public final TextView hostNameHeader;
    @NonNull
    public final TextView hostNameLabel;
    @NonNull
    public final TextView guestNameTitle;
    @NonNull
    public final TextView guestNameHeader;
    @NonNull
    public final TextView guestNameLabel;
    @NonNull
    public final PartJiFenBangView hostOrderView;
    @NonNull
    public final PartJiFenBangView guestOrderView;
    /**
     * Each of the four sections (order, history, recent, future) is exposed as a LinearLayout
     * content view with a TextView empty view beside it.
     */
    @NonNull
    public final LinearLayout orderContentView;
    @NonNull
    public final TextView orderEmptyView;
    @NonNull
    public final LinearLayout historyContentView;
    @NonNull
    public final TextView historyEmptyView;
    @NonNull
    public final LinearLayout recentContentView;
    @NonNull
    public final TextView recentEmptyView;
    @NonNull
    public final LinearLayout futureContentView;
    @NonNull
    public final TextView futureEmptyView;
    @NonNull
    public final TextView historySummaryText;
    @NonNull
    public final TextView hostRecentSummaryText;
    @NonNull
    public final TextView guestRecentSummaryText;
    @NonNull
    private final LinearLayout mboundView0;

    public BasketballFundamentalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // 28 cells: the root at 0 plus 27 mapped ids; adding a view at cell 28 without raising
        // this number would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, null, sViewsWithIds);
        // Cell 0 is the root, so the indices below must line up one for one with the values put
        // into sViewsWithIds.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout marker tag has served its purpose in bind() and is cleared.
        this.mboundView0.setTag(null);
        this.historyRadioGroup = (RadioGroup) bindings[1];
        this.recentHostRadioGroup = (RadioGroup) bindings[2];
        this.recentGuestRadioGroup = (RadioGroup) bindings[3];
        this.historyRecyclerView = (RecyclerView) bindings[4];
        this.hostRecentRecyclerView = (RecyclerView) bindings[5];
        this.guestRecentRecyclerView = (RecyclerView) bindings[6];
        this.hostFutureRecyclerView = (RecyclerView) bindings[7];
        this.guestFutureRecyclerView = (RecyclerView) bindings[8];
        this.hostNameTitle = (TextView) bindings[9];
        this.hostNameHeader = (TextView) bindings[10];
        this.hostNameLabel = (TextView) bindings[11];
        this.guestNameTitle = (TextView) bindings[12];
        this.guestNameHeader = (TextView) bindings[13];
        this.guestNameLabel = (TextView) bindings[14];
        // Both order tables are project custom views, so the layout must declare PartJiFenBangView
        // at these ids or the cast fails.
        this.hostOrderView = (PartJiFenBangView) bindings[15];
        this.guestOrderView = (PartJiFenBangView) bindings[16];
        this.orderContentView = (LinearLayout) bindings[17];
        this.orderEmptyView = (TextView) bindings[18];
        this.historyContentView = (LinearLayout) bindings[19];
        this.historyEmptyView = (TextView) bindings[20];
        this.recentContentView = (LinearLayout) bindings[21];
        this.recentEmptyView = (TextView) bindings[22];
        this.futureContentView = (LinearLayout) bindings[23];
        this.futureEmptyView = (TextView) bindings[24];
        this.historySummaryText = (TextView) bindings[25];
        this.hostRecentSummaryText = (TextView) bindings[26];
        this.guestRecentSummaryText = (TextView) bindings[27];
        // Runs last, after every field has been assigned.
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
    public static BasketballFundamentalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the fragment layout's name; any other tag, or none, throws before
        // the 27 casts could fail one by one.
        if (!"layout/fragment_basketball_fundamentals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasketballFundamentalsBinding(bindingComponent, view);
    }
}
