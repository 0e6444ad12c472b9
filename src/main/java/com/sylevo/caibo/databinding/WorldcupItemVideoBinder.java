/*
 * Wraps a video list item. The static id table assigns six child views to slots 1 to 6. The
 * constructor lets mapBindings fill a seven-slot array from the inflated tree and casts each slot
 * into a public field. bind guards construction with the root tag check. Callers work with the
 * fields directly, since the binding holds no variables and its update hooks do nothing.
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
import com.sylevo.cp365.customview.CustomControl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class WorldcupItemVideoBinder extends ViewDataBinding {

    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is left for the root,
     * so the indices start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.duration_text, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.video_control, 5);
        sViewsWithIds.put(R.id.video_view, 6);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final CustomControl videoControl;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    private final LinearLayout mboundView0;

    public WorldcupItemVideoBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is one more than the highest index in the table (6), giving the root plus six
        // children. For example, R.id.video_view maps to 6 and so lands in bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.durationText = (TextView) bindings[2];
        this.coverImage = (ImageView) bindings[3];
        this.playButton = (ImageView) bindings[4];
        // Each cast must match the view's class in the layout; if the view with R.id.video_control
        // is not a CustomControl, construction throws ClassCastException.
        this.videoControl = (CustomControl) bindings[5];
        this.videoView = (TXCloudVideoView) bindings[6];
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
    public static WorldcupItemVideoBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag is checked first because mapBindings uses it to put the root at index 0
        // before the child casts run.
        if (!"layout/worldcup_item_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorldcupItemVideoBinder(bindingComponent, view);
    }
}
