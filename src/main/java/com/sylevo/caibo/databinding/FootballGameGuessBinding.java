/*
 * Exposes the views of a betting form as typed fields: a play-type radio group, three outcome
 * rows, four gold-amount buttons, a confirm image, a balance and a bet number. Each row, for host,
 * same level and guest, has a select image, a name, odds, a sum, a "my" text and a seal image. The
 * constructor fetches all 29 mapped views and the root in one mapBindings call, casting each slot
 * to its widget type. After that it attaches the binding to the root and requests a rebind; no
 * variables or observed fields exist, so the other overrides only manage the dirty flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FootballGameGuessBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sBindingComponent = null;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1–3 hold the play-type group and its two radio buttons. The three outcome rows
        // then take six consecutive slots each, always in the order select, name, odds, sum, my,
        // seal.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guess_playType_radioGroup, 1);
        sViewsWithIds.put(R.id.guess_playType_spf, 2);
        sViewsWithIds.put(R.id.guess_playType_let, 3);
        sViewsWithIds.put(R.id.football_guess_number_tv, 4);
        // The host row occupies slots 5–10; for example, betHostOdds reads slot 5 + 2 = 7.
        sViewsWithIds.put(R.id.bet_host_select, 5);
        sViewsWithIds.put(R.id.bet_host_name, 6);
        sViewsWithIds.put(R.id.bet_host_odds, 7);
        sViewsWithIds.put(R.id.bet_host_sum, 8);
        sViewsWithIds.put(R.id.bet_host_my, 9);
        sViewsWithIds.put(R.id.bet_host_seal, 10);
        // The same-level row occupies slots 11–16.
        sViewsWithIds.put(R.id.bet_sameLevel_select, 11);
        sViewsWithIds.put(R.id.bet_sameLevel_name, 12);
        sViewsWithIds.put(R.id.bet_sameLevel_odds, 13);
        sViewsWithIds.put(R.id.bet_sameLevel_sum, 14);
        sViewsWithIds.put(R.id.bet_sameLevel_my, 15);
        sViewsWithIds.put(R.id.bet_sameLevel_seal, 16);
        // The guest row occupies slots 17–22; for example, betGuestMy reads slot 17 + 4 = 21.
        sViewsWithIds.put(R.id.bet_guest_select, 17);
        sViewsWithIds.put(R.id.bet_guest_name, 18);
        sViewsWithIds.put(R.id.bet_guest_odds, 19);
        sViewsWithIds.put(R.id.bet_guest_sum, 20);
        sViewsWithIds.put(R.id.bet_guest_my, 21);
        sViewsWithIds.put(R.id.bet_guest_seal, 22);
        // The confirm image is slot 23, and the four gold buttons take 24–27 in first-to-fourth
        // order. Balance and bet number close the table at 28 and 29.
        sViewsWithIds.put(R.id.football_guess_confirm, 23);
        sViewsWithIds.put(R.id.gold_add_first, 24);
        sViewsWithIds.put(R.id.gold_add_second, 25);
        sViewsWithIds.put(R.id.gold_add_third, 26);
        sViewsWithIds.put(R.id.gold_add_fourth, 27);
        sViewsWithIds.put(R.id.football_guess_balance, 28);
        sViewsWithIds.put(R.id.football_guess_betNumber, 29);
    }

    /**
     * Starts at -1, with all bits set, so a pending rebind is reported from the moment the object
     * exists. The constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView betGuestMy;

    @NonNull
    public final TextView betGuestName;

    @NonNull
    public final TextView betGuestOdds;

    @NonNull
    public final ImageView betGuestSeal;

    @NonNull
    public final ImageView betGuestSelect;

    @NonNull
    public final TextView betGuestSum;

    @NonNull
    public final TextView betHostMy;

    @NonNull
    public final TextView betHostName;

    @NonNull
    public final TextView betHostOdds;

    @NonNull
    public final ImageView betHostSeal;

    @NonNull
    public final ImageView betHostSelect;

    @NonNull
    public final TextView betHostSum;

    @NonNull
    public final TextView betSameLevelMy;

    @NonNull
    public final TextView betSameLevelName;

    @NonNull
    public final TextView betSameLevelOdds;

    @NonNull
    public final ImageView betSameLevelSeal;

    @NonNull
    public final ImageView betSameLevelSelect;

    @NonNull
    public final TextView betSameLevelSum;

    @NonNull
    public final TextView footballGuessBalance;

    @NonNull
    public final TextView footballGuessBetNumber;

    @NonNull
    public final ImageView footballGuessConfirm;

    @NonNull
    public final TextView footballGuessNumberTv;

    @NonNull
    public final TextView goldAddFirst;

    @NonNull
    public final TextView goldAddFourth;

    @NonNull
    public final TextView goldAddSecond;

    @NonNull
    public final TextView goldAddThird;

    @NonNull
    public final RadioButton guessPlayTypeLet;

    @NonNull
    public final RadioGroup guessPlayTypeRadioGroup;

    @NonNull
    public final RadioButton guessPlayTypeSpf;

    @NonNull
    private final RelativeLayout rootLayout;

    public FootballGameGuessBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent, root, 30, sBindingComponent, sViewsWithIds);
        // Fields are assigned in name order rather than slot order, so each index must be checked
        // against the table. Each cast must match the widget in the layout, or construction fails
        // with a ClassCastException.
        this.betGuestMy = (TextView) bindings[21];
        this.betGuestName = (TextView) bindings[18];
        this.betGuestOdds = (TextView) bindings[19];
        this.betGuestSeal = (ImageView) bindings[22];
        this.betGuestSelect = (ImageView) bindings[17];
        this.betGuestSum = (TextView) bindings[20];
        this.betHostMy = (TextView) bindings[9];
        this.betHostName = (TextView) bindings[6];
        this.betHostOdds = (TextView) bindings[7];
        this.betHostSeal = (ImageView) bindings[10];
        this.betHostSelect = (ImageView) bindings[5];
        this.betHostSum = (TextView) bindings[8];
        this.betSameLevelMy = (TextView) bindings[15];
        this.betSameLevelName = (TextView) bindings[12];
        this.betSameLevelOdds = (TextView) bindings[13];
        this.betSameLevelSeal = (ImageView) bindings[16];
        this.betSameLevelSelect = (ImageView) bindings[11];
        this.betSameLevelSum = (TextView) bindings[14];
        this.footballGuessBalance = (TextView) bindings[28];
        this.footballGuessBetNumber = (TextView) bindings[29];
        this.footballGuessConfirm = (ImageView) bindings[23];
        this.footballGuessNumberTv = (TextView) bindings[4];
        this.goldAddFirst = (TextView) bindings[24];
        this.goldAddFourth = (TextView) bindings[27];
        this.goldAddSecond = (TextView) bindings[25];
        this.goldAddThird = (TextView) bindings[26];
        this.guessPlayTypeLet = (RadioButton) bindings[3];
        this.guessPlayTypeRadioGroup = (RadioGroup) bindings[1];
        this.guessPlayTypeSpf = (RadioButton) bindings[2];
        // The root is slot 0 and must be a RelativeLayout. Its plain tag is cleared before
        // setRootTag attaches this binding to the same view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @NonNull
    public static FootballGameGuessBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout name is accepted; any other value, null
        // included, throws before construction.
        if (!"layout/fragment_football_game_guess_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballGameGuessBinding(bindingComponent, view);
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
            // Marks the binding dirty inside the lock, then calls requestRebind outside it, so the
            // scheduled executeBindings runs without this lock held.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending. Only executeBindings
            // sets the flag back to 0.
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
