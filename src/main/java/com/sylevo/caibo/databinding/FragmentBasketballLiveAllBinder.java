/*
 * Binds the fragment_basketball_live_all layout and exposes six views by id: a refresh button and
 * icon, placeholder views for no data and loading, a pull-to-refresh frame and a recycler list. It
 * holds no variables; bind checks the root's tag, the constructor fills every field from one tree
 * walk, and every refresh hook is a no-op.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentBasketballLiveAllBinder extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 stays reserved for the root, so
     * the ids take slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_button, 1);
        sViewsWithIds.put(R.id.no_data_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.ptr_frame_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.refresh_icon, 6);
    }

    @NonNull
    public final LinearLayout refreshButton;
    @NonNull
    public final View noDataView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBasketballLiveAllBinder(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root plus the six ids in the map; the count must stay one above
        // the highest slot the map assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast below must match the view type found at the slot its id was given in the
        // static map, e.g. slot 4 must hold the PtrFrameLayout.
        this.refreshButton = (LinearLayout) bindings[1];
        // noDataView and loadingView are typed as plain View, so any view class can sit at those
        // ids without the cast failing.
        this.noDataView = (View) bindings[2];
        this.loadingView = (View) bindings[3];
        this.ptrFrameLayout = (PtrFrameLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshIcon = (ImageView) bindings[6];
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
    public static FragmentBasketballLiveAllBinder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_basketball_live_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBasketballLiveAllBinder(bindingComponent, view);
    }
}
