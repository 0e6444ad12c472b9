/*
 * Wires the basketball list's ad row: the constructor finds both ImageViews in the row view and
 * stores them on the holder, and unbind nulls them and drops the holder. The binding is used once:
 * constructor first, then a single unbind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds the ad row's two views, and each required lookup throws if its id is missing. unbind
 * clears them, and a second call throws.
 */
public class LiveBasketballWithStickyHeaderAdapter$AdHolder_ViewBinding<T extends LiveBasketballWithStickyHeaderAdapter.AdHolder>
        implements Unbinder {
    protected T target;

    public LiveBasketballWithStickyHeaderAdapter$AdHolder_ViewBinding(T target, View view) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is absent or the view is
        // not an ImageView.
        target.ad = Utils.findRequiredViewAsType(view, R.id.ad, "field 'ad'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ad = null;
        target.delete = null;

        this.target = null;
    }
}
