/*
 * Turns AppBarLayout's raw offset callbacks into two hooks: onOffsetUpdated runs for every offset,
 * and onStateChanged runs only when the derived state differs from the last one. Because
 * onOffsetChanged is final, subclasses always get the raw hook first, followed by the state
 * tracking.
 */
package com.sylevo.cp365.listener;

import android.support.design.widget.AppBarLayout;

/** Reports every offset, and the state (expanded, collapsed, between) each time it changes. */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public enum AppBarState {EXPANDED, COLLAPSED, IDLE}

    /**
     * Starts as null, so the very first offset always counts as a change and fires onStateChanged.
     */
    private AppBarState state;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        onOffsetUpdated(appBarLayout, offset);
        // Offset 0 is checked first, so a bar with a scroll range of 0 reads as EXPANDED. With a
        // range of 300, offset -150 gives IDLE and -300 gives COLLAPSED.
        AppBarState now = offset == 0 ? AppBarState.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? AppBarState.COLLAPSED : AppBarState.IDLE;
        if (now != state) {
            state = now;
            onStateChanged(appBarLayout, now, offset);
        }
    }

    public abstract void onOffsetUpdated(AppBarLayout appBarLayout, int offset);

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int offset);
}
