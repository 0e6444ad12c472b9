/*
 * Binds SelectCircleActivity's circle list and its confirm button with ButterKnife, and sends
 * debounced confirm clicks to confirm(). The button view is kept in confirmSelectView so that
 * unbind can remove its listener after the base unbind and the field clears.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;

public class SelectCircleActivity_ViewBinding<T extends SelectCircleActivity> extends BaseActivity_ViewBinding<T> {
    private View confirmSelectView;

    public SelectCircleActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.select_circle_list, "field 'mRecycleView'", RecyclerView.class);
        // One required lookup serves both roles: the view becomes the target's TextView field and
        // the click source. The lookup throws if the id is absent.
        View view = Utils.findRequiredView(source, R.id.confirm_select, "field 'confirmSelect' and method 'confirm'");
        target.confirmSelect = Utils.castView(view, R.id.confirm_select, "field 'confirmSelect'", TextView.class);
        confirmSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mRecycleView = null;
        target.confirmSelect = null;
        confirmSelectView.setOnClickListener(null);
        confirmSelectView = null;
    }
}
