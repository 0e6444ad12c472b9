/*
 * Binds a match item layout. Four children, an inner LinearLayout, two ImageViews and a TextView,
 * get slots 1 to 4 from the static table. The constructor fills a five-slot array and casts each
 * slot into a field. bind guards on the root tag, and the hooks stay empty because nothing is data
 * bound.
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

public class WorldcupNewsMatchLiveingBinder extends ViewDataBinding {

    /**
     * Static id-to-index table shared by every instance; slot 0 is reserved for the root, so
     * numbering begins at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.match_layout, 1);
        sViewsWithIds.put(R.id.left_logo, 2);
        sViewsWithIds.put(R.id.right_logo, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    @NonNull
    public final LinearLayout matchLayout;
    @NonNull
    public final ImageView leftLogo;
    @NonNull
    public final ImageView rightLogo;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout mboundView0;

    public WorldcupNewsMatchLiveingBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus four children; the largest index in the table, 4 for title_text,
        // must stay below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // match_layout is a LinearLayout nested under the root, distinct from mboundView0 in slot
        // 0.
        this.matchLayout = (LinearLayout) bindings[1];
        this.leftLogo = (ImageView) bindings[2];
        this.rightLogo = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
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
    public static WorldcupNewsMatchLiveingBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws here, so the constructor only ever sees a view tagged
        // for this layout.
        if (!"layout/worldcup_news_match_liveing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorldcupNewsMatchLiveingBinder(bindingComponent, view);
    }
}
