/*
 * Binds a circle list row's name, image and check mark into the holder's fields with ButterKnife,
 * implementing Unbinder directly with no base binding. unbind clears those fields and then the
 * target itself, so a second call finds the target null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;

public class SelectCircleActivity$CircleAdapter$CircleHolder_ViewBinding<T extends SelectCircleActivity.CircleAdapter.CircleHolder> implements Unbinder {
    protected T target;

    public SelectCircleActivity$CircleAdapter$CircleHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.circle_name = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circle_name'", TextView.class);
        target.circle_image = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circle_image'", ImageView.class);
        target.circle_choice = Utils.findRequiredViewAsType(source, R.id.circle_choice, "field 'circle_choice'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null check makes a repeated unbind fail with an exception instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.circle_name = null;
        target.circle_image = null;
        target.circle_choice = null;

        this.target = null;
    }
}
