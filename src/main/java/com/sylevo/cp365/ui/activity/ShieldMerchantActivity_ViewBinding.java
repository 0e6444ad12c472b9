/*
 * Binds ShieldMerchantActivity's single RecyclerView into mRecyclerView after the base binding. On
 * unbind it clears that field through the target saved before super.unbind() runs.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;

public class ShieldMerchantActivity_ViewBinding<T extends ShieldMerchantActivity> extends BaseActivity_ViewBinding<T> {
    public ShieldMerchantActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mRecyclerView = null;
    }
}
