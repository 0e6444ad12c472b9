/*
 * Binds a row layout, keeping its root LinearLayout and five child views so callers can fill them
 * directly, but it carries no variables and runs no bindings. A static table links each child's
 * resource id to a slot in the array returned by mapBindings, and the constructor casts each slot
 * to its field in that same numbering. bind guards entry by checking the root's layout tag.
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

public class ItemSubscriptionBinder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 belongs to the tagged root, so the id-mapped views take slots 1 to 5. Adding a
        // view means a new slot here and a larger size below.
        sViewsWithIds.put(R.id.des_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.amount_text, 3);
        sViewsWithIds.put(R.id.select_image, 4);
        sViewsWithIds.put(R.id.remark_text, 5);
    }

    @NonNull
    public final TextView desText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final TextView remarkText;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSubscriptionBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six is the root plus the five mapped ids, so every slot read below exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.desText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.amountText = (TextView) bindings[3];
        // This slot must hold an ImageView, unlike the TextView slots around it, or the cast
        // fails.
        this.selectImage = (ImageView) bindings[4];
        this.remarkText = (TextView) bindings[5];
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
    public static ItemSubscriptionBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubscriptionBinder(bindingComponent, view);
    }
}
