/*
 * Binds a layout whose root is a PtrFrameLayout and whose twelve views with ids include two
 * ViewPagers, an AppBarLayout with a CollapsingToolbarLayout, a RecyclerView, a Toolbar, a
 * TabLayout and some images and labels. No variables are declared, so casting the mapBindings
 * slots into public fields is the whole binding. The dirty-flag methods just schedule and clear an
 * empty pass.
 */
package com.valrovo.expert.layoutbinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovo.expert.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentRecommendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ViewPager adViewpager;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ViewPager contentViewpager;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final FrameLayout searchView;
    @NonNull
    public final ImageView searchImg;
    @NonNull
    public final RecyclerView shendanRecycler;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvInfo;
    /**
     * Every bit stays set until invalidateAll in the constructor lowers the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers follow the id order in this block, not the field order: appbarlayout is 1
        // and content_viewpager is 12, the highest.
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.collapsingtoolbar, 2);
        sViewsWithIds.put(R.id.ad_viewpager, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.shendan_recycler, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.searchimg, 8);
        sViewsWithIds.put(R.id.img_back, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.tv_filter, 11);
        sViewsWithIds.put(R.id.content_viewpager, 12);
    }

    public FragmentRecommendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Allocates thirteen slots: twelve views with ids plus the root in slot 0.
        Object[] os = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.adViewpager = (ViewPager)os[3];
        this.appBarLayout = (AppBarLayout)os[1];
        this.collapsingToolbar = (CollapsingToolbarLayout)os[2];
        this.contentViewpager = (ViewPager)os[12];
        this.imgBack = (ImageView)os[9];
        // The root has no id entry, so it is the view placed in slot 0. Unlike the other bindings
        // here, it is kept in a public field, so callers can use the root directly.
        this.ptrFrameLayout = (PtrFrameLayout)os[0];
        // Clears the layout tag that bind() checked, now that mapping is done.
        this.ptrFrameLayout.setTag(null);
        this.searchView = (FrameLayout)os[7];
        this.searchImg = (ImageView)os[8];
        this.shendanRecycler = (RecyclerView)os[5];
        this.tabLayout = (TabLayout)os[10];
        this.toolbar = (Toolbar)os[6];
        this.tvFilter = (TextView)os[11];
        this.tvInfo = (TextView)os[4];
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @NonNull
    public static FragmentRecommendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Stops the binding from being built on a view from another layout: a mismatched tag, or a
        // null tag, throws.
        if (!"layout/fragment_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentRecommendBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
