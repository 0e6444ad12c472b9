/*
 * Binds a row layout with six slots. The constructor looks up the root, two image views and three
 * text views and exposes the non-root ones as fields. The rebind methods only set and clear a
 * dirty flag, because no variable is bound and no view content is written here. Callers get an
 * instance through bind, which checks the root's layout tag first, and then fill the public views
 * themselves.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public  class FootballGuessDataBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // binding slots of the views that only carry an id
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are indexes into the array mapBindings returns. Slot 0 is the root, so ids
        // start at 1, and the size passed in the constructor (6) must exceed the highest slot (5).
        sViewsWithIds.put(R.id.item_football_data_host, 1);
        sViewsWithIds.put(R.id.data_index_left, 2);
        sViewsWithIds.put(R.id.item_football_data_description, 3);
        sViewsWithIds.put(R.id.data_index_right, 4);
        sViewsWithIds.put(R.id.item_football_data_guest, 5);
    }
    // pending rebind flags, all set until the first invalidation
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView dataIndexLeft;
    @NonNull
    public final ImageView dataIndexRight;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView guest;
    @NonNull
    public final TextView host;

    public FootballGuessDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and puts each view into its slot, using the ids listed above.
        // The casts below rely on each slot holding the widget type declared for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dataIndexLeft = (ImageView) bindings[2];
        this.dataIndexRight = (ImageView) bindings[4];
        this.description = (TextView) bindings[3];
        this.guest = (TextView) bindings[5];
        this.host = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding marker, then stores this binding on the root, so a later
        // lookup from the view returns this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }


    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked block makes hasPendingBindings report false
        // after a rebind. No view is written here.
        synchronized (this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }


    @NonNull
    public static FootballGuessDataBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Throws a RuntimeException naming the actual tag when the view was not inflated from the
        // expected layout. A null tag also fails the equals check.
        if (!"layout/item_footballgame_guess_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new FootballGuessDataBinding(component, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
