/*
 * Base for live match lists that tracks whether the screen is in front and whether the list has
 * been seen yet. onResume and onPause switch appState between 0 and 1. onViewCreated marks the
 * view as ready. onLazyLoad calls onFirstShow once, the first time it runs with the view ready and
 * the inherited visibleToUser flag true. initPtrHeader builds a plain text pull-to-refresh header
 * whose text follows the gesture.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Base of the live match lists. appState is 0 while the screen is in front; lastRefreshDate and
 * lastIssue start at today, so a list refreshes its scores until the day changes.
 */
public abstract class AbstractBallFragment extends LazyLoadFragment {
    protected int appState;
    /**
     * Field initializers run when the object is built, so both strings hold the day the fragment
     * was constructed, not the day it is first shown, and they stay that way until reassigned.
     */
    protected String lastRefreshDate = getCurrentDate();
    protected String lastIssue = getCurrentIssue();
    protected boolean isViewInitialized;
    protected boolean isUserVisible;
    /** 1 while this list is the shown one; its timer and refresh act only then. */
    protected int selectedTab = 1;
    /**
     * getClass() gives the runtime subclass, so a subclass named Foo gets "Foo" as its title, not
     * this base class's name.
     */
    protected String tabTitle = getClass().getSimpleName();
    /**
     * Set once and never cleared, so onFirstShow runs at most once per fragment instance, even
     * when the page is hidden and shown again.
     */
    private boolean shown;

    public String getCurrentDate() {
        // Eight digits with no separators: four for the year, then two each for month and day,
        // read from the device clock at call time.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public String getCurrentIssue() {
        // The same day as getCurrentDate, but written as ten characters with dashes between the
        // parts.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public String getSortType() {
        // Fixed value for every list built on this base unless a subclass overrides it.
        return "1";
    }

    protected void onFirstShow() {
    }

    @Override
    protected void onLazyLoad() {
        // Copied on every call, so isUserVisible keeps following the inherited flag after the
        // first show.
        isUserVisible = visibleToUser;
        // All three checks are needed: a lazy-load call that comes before onViewCreated is
        // skipped, and a later call, once the view exists and the user sees it, fires onFirstShow.
        if (!shown && isViewInitialized && visibleToUser) {
            shown = true;
            onFirstShow();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitialized = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        appState = 0;
    }

    @Override
    public void onPause() {
        // Set before super.onPause, so anything run from the superclass's pause already sees 1.
        appState = 1;
        super.onPause();
    }

    /** A pull-to-refresh header that shows the three given texts as the pull goes on. */
    public void initPtrHeader(PtrFrameLayout ptr, String pull, String release, String refreshing) {
        TextView header = new TextView(getActivity());
        header.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so this is 24 px above and below, whatever the screen density.
        header.setPadding(0, 24, 0, 24);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                // After a reset the header goes back to the pull text, ready for the next gesture.
                header.setText(pull);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                header.setText(pull);
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                header.setText(refreshing);
            }

            // Left empty, so the refreshing text stays until the frame resets.
            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
                // The text changes only while the finger is down and the frame is preparing: past
                // the refresh offset it shows release, and pulling back below the offset shows
                // pull again.
                if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                    header.setText(indicator.isOverOffsetToRefresh() ? release : pull);
                }
            }
        });
    }
}
