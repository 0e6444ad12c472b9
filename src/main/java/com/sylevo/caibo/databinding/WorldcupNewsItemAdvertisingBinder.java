/*
 * Binds a layout with a root LinearLayout, an ImageView and a TextView. The static table gives
 * cover_image slot 1 and action_view slot 2. The constructor fills a three-slot array via
 * mapBindings and casts the slots into fields. bind accepts only a view tagged for this layout.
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

public class WorldcupNewsItemAdvertisingBinder extends ViewDataBinding {

    /**
     * Lookup from view id to array index, built once when the class loads and read by every
     * construction.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.action_view, 2);
    }

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView actionView;
    @NonNull
    private final LinearLayout mboundView0;

    public WorldcupNewsItemAdvertisingBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers slots 0 to 2: the root at 0, cover_image at 1 and action_view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        // The index used here must equal the one given to action_view in the table, or the wrong
        // view is cast.
        this.actionView = (TextView) bindings[2];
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
    public static WorldcupNewsItemAdvertisingBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or untagged, throws instead of producing a binding.
        if (!"layout/worldcup_news_item_advertising_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorldcupNewsItemAdvertisingBinder(bindingComponent, view);
    }
}
