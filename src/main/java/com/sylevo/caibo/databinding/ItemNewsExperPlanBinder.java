/*
 * Binds a layout with a LinearLayout root and four child views found by resource id: three
 * TextViews and an ImageView, exposed as public final fields. A static table maps each id to a
 * slot in the array mapBindings returns, and the constructor casts each slot into its field. No
 * variables are declared, so all the update hooks stay empty.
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

public class ItemNewsExperPlanBinder extends ViewDataBinding {

    /**
     * Maps view resource ids to binding-array slots; slot 0 is left for the root, so the four
     * children take slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.info_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.head_image, 4);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView headImage;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemNewsExperPlanBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root plus the four mapped views; for example, the view with id
        // info_text lands in bindings[2] and becomes infoText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast must match the view's type in the layout; if head_image were not an ImageView,
        // construction would throw ClassCastException.
        this.titleText = (TextView) bindings[1];
        this.infoText = (TextView) bindings[2];
        this.priceText = (TextView) bindings[3];
        this.headImage = (ImageView) bindings[4];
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
    public static ItemNewsExperPlanBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_news_exper_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewsExperPlanBinder(bindingComponent, view);
    }
}
