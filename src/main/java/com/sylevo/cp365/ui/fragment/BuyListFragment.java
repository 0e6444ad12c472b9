/*
 * Placeholder page: the view is a new empty FrameLayout and the lazy-load hook does nothing, so
 * showing it never loads data.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The home screen's third page, which the tab bar keeps hidden; it shows nothing of its own. */
public class BuyListFragment extends LazyLoadFragment {

    public static BuyListFragment newInstance() {
        return new BuyListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    protected void onLazyLoad() {
    }
}
