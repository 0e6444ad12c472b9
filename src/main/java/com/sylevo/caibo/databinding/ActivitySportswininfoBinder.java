/*
 * Binds the sportswininfo layout, exposing its info text view as a public field next to the
 * private root. bind checks the root's marker tag and the constructor pulls both views out of the
 * hierarchy. No data is bound and every hook is empty, so callers set the text on infoText
 * themselves.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivitySportswininfoBinder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // info_text is assigned slot 1, which the constructor reads back as a TextView.
        sViewsWithIds.put(R.id.info_text, 1);
    }

    @NonNull
    public final TextView infoText;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySportswininfoBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 for the root and slot 1 for the id from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker that bind matched, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.infoText = (TextView) bindings[1];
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
    public static ActivitySportswininfoBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound, throws with its tag in the message.
        if (!"layout/activity_sportswininfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySportswininfoBinder(bindingComponent, view);
    }
}
