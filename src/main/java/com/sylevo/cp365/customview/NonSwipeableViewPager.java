/*
 * Turns pages only through calls such as setCurrentItem, because both touch hooks return false and
 * the pager never intercepts or consumes a drag.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A pager turned only by its tabs, not by swiping. */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * False here reports the touch as unhandled, so the event goes back to the parent view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
