/*
 * Gives typed access to a long scrolling layout of match statistics. It has a points section with
 * host and guest tables, a head-to-head history section with a radio filter, recent-record
 * sections for host and guest each with their own filter, and a section of future fixtures. Each
 * section has a list or text for results and an empty-state text. The constructor resolves 40
 * views plus the root with one mapBindings call, clears the tags of the root and four section
 * containers, then attaches the binding and requests a rebind. There are no variables or observed
 * fields, so the lifecycle overrides only manage the dirty flag.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.PartJiFenBangView;
import com.sylevo.cp365.customview.ScrollInterceptScrollView;

public class FundamentalsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sBindingComponent = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table starts at slot 5 because slots 1–4 belong to the four section containers,
        // which are found through their own binding tags instead of ids. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Points section: the outer layout is slot 5, and the host block takes 6–8 and the guest
        // block 9–11. The complete-table text is 12 and the empty text 13.
        sViewsWithIds.put(R.id.jifen_layout, 5);
        sViewsWithIds.put(R.id.host_jifen_layout, 6);
        sViewsWithIds.put(R.id.host_name, 7);
        sViewsWithIds.put(R.id.id_part_jifen_host, 8);
        sViewsWithIds.put(R.id.guest_jifen_layout, 9);
        sViewsWithIds.put(R.id.guest_name, 10);
        sViewsWithIds.put(R.id.id_part_jifen_guest, 11);
        sViewsWithIds.put(R.id.complete_jifen, 12);
        sViewsWithIds.put(R.id.jifen_empty, 13);
        sViewsWithIds.put(R.id.history, 14);
        // History section: the group with its two buttons takes 15–17, the results list 18, the
        // win-loss text 19 and the empty text 20.
        sViewsWithIds.put(R.id.clash_of_history_group, 15);
        sViewsWithIds.put(R.id.clash_of_history_all, 16);
        sViewsWithIds.put(R.id.clash_of_history_host, 17);
        sViewsWithIds.put(R.id.id_history_zhanji, 18);
        sViewsWithIds.put(R.id.id_vs_get_lost, 19);
        sViewsWithIds.put(R.id.history_empty, 20);
        // Host recent record takes 21–27, and guest recent record takes 28–35, including its empty
        // text at 35. The host block has no empty text of its own.
        sViewsWithIds.put(R.id.recent_record_host_name, 21);
        sViewsWithIds.put(R.id.recent_host, 22);
        sViewsWithIds.put(R.id.recent_record_host_group, 23);
        sViewsWithIds.put(R.id.recent_record_host_all, 24);
        sViewsWithIds.put(R.id.recent_record_host_host, 25);
        sViewsWithIds.put(R.id.id_host_zhanji, 26);
        sViewsWithIds.put(R.id.id_host_get_lost, 27);
        sViewsWithIds.put(R.id.recent_record_guest_name, 28);
        sViewsWithIds.put(R.id.recent_guest, 29);
        sViewsWithIds.put(R.id.recent_record_guest_group, 30);
        sViewsWithIds.put(R.id.recent_record_guest_all, 31);
        sViewsWithIds.put(R.id.recent_record_guest_host, 32);
        sViewsWithIds.put(R.id.guest_zhanji, 33);
        sViewsWithIds.put(R.id.id_guest_get_lost, 34);
        sViewsWithIds.put(R.id.recent_guest_empty, 35);
        // Future fixtures: host name and list at 36–37, guest name and list at 38–39, and the
        // shared empty text at 40.
        sViewsWithIds.put(R.id.future_host_name, 36);
        sViewsWithIds.put(R.id.id_future_host_zhanji, 37);
        sViewsWithIds.put(R.id.future_guest_name, 38);
        sViewsWithIds.put(R.id.id_future_guest_zhanji, 39);
        sViewsWithIds.put(R.id.future_empty, 40);
    }

    /**
     * Begins at -1, all bits set, so a rebind is pending from creation; the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final RadioButton clashOfHistoryAll;

    @NonNull
    public final RadioGroup clashOfHistoryGroup;

    @NonNull
    public final RadioButton clashOfHistoryHost;

    @NonNull
    public final TextView completeJifen;

    @NonNull
    public final TextView futureEmpty;

    @NonNull
    public final TextView futureGuestName;

    @NonNull
    public final TextView futureHostName;

    @NonNull
    public final TextView guestName;

    @NonNull
    public final RecyclerView guestZhanji;

    @NonNull
    public final TextView hostName;

    @NonNull
    public final RecyclerView idFutureGuestZhanji;

    @NonNull
    public final RecyclerView idFutureHostZhanji;

    @NonNull
    public final TextView idGuestGetLost;

    @NonNull
    public final RecyclerView idHistoryZhanji;

    @NonNull
    public final TextView idHostGetLost;

    @NonNull
    public final RecyclerView idHostZhanji;

    @NonNull
    public final TextView idVsGetLost;

    @NonNull
    public final LinearLayout jifenContainer;

    @NonNull
    public final TextView jifenEmpty;

    @NonNull
    public final LinearLayout jifenLayout;

    @NonNull
    public final LinearLayout futureContainer;

    @NonNull
    public final LinearLayout guestJifenLayout;

    @NonNull
    public final TextView history;

    @NonNull
    public final TextView historyEmpty;

    @NonNull
    public final LinearLayout historyContainer;

    @NonNull
    public final LinearLayout hostJifenLayout;

    @NonNull
    public final PartJiFenBangView idPartJifenGuest;

    @NonNull
    public final PartJiFenBangView idPartJifenHost;

    @NonNull
    public final TextView recentGuest;

    @NonNull
    public final TextView recentGuestEmpty;

    @NonNull
    public final LinearLayout recentGuestContainer;

    @NonNull
    public final TextView recentHost;

    @NonNull
    public final RadioButton recentRecordGuestAll;

    @NonNull
    public final RadioGroup recentRecordGuestGroup;

    @NonNull
    public final RadioButton recentRecordGuestHost;

    @NonNull
    public final TextView recentRecordGuestName;

    @NonNull
    public final RadioButton recentRecordHostAll;

    @NonNull
    public final RadioGroup recentRecordHostGroup;

    @NonNull
    public final RadioButton recentRecordHostHost;

    @NonNull
    public final TextView recentRecordHostName;

    @NonNull
    public final ScrollInterceptScrollView rootLayout;

    public FundamentalsBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // The 0 registers no observed local fields with the base class, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent, root, 41, sBindingComponent, sViewsWithIds);
        this.clashOfHistoryAll = (RadioButton) bindings[16];
        this.clashOfHistoryGroup = (RadioGroup) bindings[15];
        this.clashOfHistoryHost = (RadioButton) bindings[17];
        this.completeJifen = (TextView) bindings[12];
        this.futureEmpty = (TextView) bindings[40];
        this.futureGuestName = (TextView) bindings[38];
        this.futureHostName = (TextView) bindings[36];
        // Slots 1–4 have no id entry, so mapBindings can only reach them through their tags, and
        // each tag is cleared right after the view is read. jifenContainer is slot 4,
        // historyContainer 1, futureContainer 2 and recentGuestContainer 3, an order that differs
        // from their field names.
        this.jifenContainer = (LinearLayout) bindings[4];
        this.jifenContainer.setTag(null);
        this.guestJifenLayout = (LinearLayout) bindings[9];
        this.guestName = (TextView) bindings[10];
        this.guestZhanji = (RecyclerView) bindings[33];
        this.history = (TextView) bindings[14];
        this.historyEmpty = (TextView) bindings[20];
        this.historyContainer = (LinearLayout) bindings[1];
        this.historyContainer.setTag(null);
        this.hostJifenLayout = (LinearLayout) bindings[6];
        this.hostName = (TextView) bindings[7];
        this.idFutureGuestZhanji = (RecyclerView) bindings[39];
        this.idFutureHostZhanji = (RecyclerView) bindings[37];
        this.idGuestGetLost = (TextView) bindings[34];
        this.idHistoryZhanji = (RecyclerView) bindings[18];
        this.idHostGetLost = (TextView) bindings[27];
        this.idHostZhanji = (RecyclerView) bindings[26];
        this.idPartJifenGuest = (PartJiFenBangView) bindings[11];
        this.idPartJifenHost = (PartJiFenBangView) bindings[8];
        // The root here is a ScrollInterceptScrollView and, unlike the other layouts' roots, is
        // exposed as a public field. Its plain tag is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout = (ScrollInterceptScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.idVsGetLost = (TextView) bindings[19];
        this.jifenEmpty = (TextView) bindings[13];
        this.jifenLayout = (LinearLayout) bindings[5];
        this.recentGuest = (TextView) bindings[29];
        this.recentGuestEmpty = (TextView) bindings[35];
        this.recentGuestContainer = (LinearLayout) bindings[3];
        this.recentGuestContainer.setTag(null);
        this.recentHost = (TextView) bindings[22];
        this.futureContainer = (LinearLayout) bindings[2];
        this.futureContainer.setTag(null);
        this.recentRecordGuestAll = (RadioButton) bindings[31];
        this.recentRecordGuestGroup = (RadioGroup) bindings[30];
        this.recentRecordGuestHost = (RadioButton) bindings[32];
        this.recentRecordGuestName = (TextView) bindings[28];
        this.recentRecordHostAll = (RadioButton) bindings[24];
        this.recentRecordHostGroup = (RadioGroup) bindings[23];
        this.recentRecordHostHost = (RadioButton) bindings[25];
        this.recentRecordHostName = (TextView) bindings[21];
        setRootTag(root);
        invalidateAll();
    }


    @NonNull
    public static FundamentalsBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name is accepted; a view with a different or missing
        // tag throws instead of being cast into the wrong fields.
        if (!"layout/fragment_fundamentals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FundamentalsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable
    ) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty inside the lock and calls requestRebind outside it, which
            // schedules executeBindings to reset the flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero flag, including the initial -1; executeBindings is
            // the only method that writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
