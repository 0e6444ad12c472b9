/*
 * Binds the full-screen video layout: a TXCloudVideoView for playback and a CustomControl, both
 * children of a LinearLayout root. The id table names the two children, and the constructor fills
 * the final fields from a single tree walk. bind() checks the root's layout tag first. No
 * variables or observables exist, so the lifecycle overrides are no-ops.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ActivityVideofullBinder extends ViewDataBinding {

    /**
     * video_view goes to cell 1 and video_control to cell 2; cell 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.video_control, 2);
    }

    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    public final CustomControl videoControl;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideofullBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three cells: the root plus the two ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The casts assume the layout declares exactly these view classes; any other type there
        // fails with a ClassCastException during construction.
        this.videoView = (TXCloudVideoView) bindings[1];
        this.videoControl = (CustomControl) bindings[2];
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
    public static ActivityVideofullBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout passes; anything else throws before the constructor
        // runs.
        if (!"layout/activity_videofull_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideofullBinder(bindingComponent, view);
    }
}
