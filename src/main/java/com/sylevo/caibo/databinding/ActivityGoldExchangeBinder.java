/*
 * Binds a layout whose LinearLayout root contains six views found by id: five TextViews and one
 * ImageView. The static table maps ids to slots, the constructor fills a seven-slot array in a
 * single tree walk and casts each slot to its public field, and bind checks the root's layout tag
 * before any of this. No variables or observed fields are declared, so the binding only exposes
 * the views and never updates them.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityGoldExchangeBinder extends ViewDataBinding {

    /**
     * Each id maps to the array index its view lands in; header_image maps to 5 and is cast to
     * ImageView, the rest to TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.crystal_text, 1);
        sViewsWithIds.put(R.id.gold_text, 2);
        sViewsWithIds.put(R.id.coin_text, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.header_image, 5);
        sViewsWithIds.put(R.id.game_exchange_button, 6);
    }

    @NonNull
    public final TextView crystalText;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView gameExchangeButton;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoldExchangeBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, so seven slots hold it plus the six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.crystalText = (TextView) bindings[1];
        this.goldText = (TextView) bindings[2];
        this.coinText = (TextView) bindings[3];
        this.nameText = (TextView) bindings[4];
        this.headerImage = (ImageView) bindings[5];
        // The slot numbers here must match the table above; a mismatch would put a different view
        // in a field or fail the cast.
        this.gameExchangeButton = (TextView) bindings[6];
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
    public static ActivityGoldExchangeBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged root or one tagged for another layout throws here.
        if (!"layout/activity_gold_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoldExchangeBinder(bindingComponent, view);
    }
}
