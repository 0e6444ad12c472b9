/*
 * Turns horizontal touches into overlay offsets. A down records the start, and each move reports
 * the clamped offset through PositionCallBack. The release decides whether the clear state flips,
 * then reports the resting offset and fires onClear or onRestore.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.sylevo.cp365.suixinbo.chat2.contract.ClearEventListener;
import com.sylevo.cp365.suixinbo.chat2.contract.PositionCallBack;
import com.sylevo.cp365.suixinbo.chat2.contract.SideContainer;
import com.sylevo.cp365.suixinbo.chat2.contract.side.ClearSide;

/**
 * Follows a sideways drag: the overlay moves with the finger towards the clear side, and a drag
 * past a third of the width clears it (or, once cleared, restores it); a shorter one springs back.
 */
public class ScreenSideView extends FrameLayout implements SideContainer {
    private PositionCallBack positionCallBack;
    private ClearEventListener clearEvent;
    private ClearSide clearSide = ClearSide.RIGHT;
    /**
     * Whether the overlay is currently off screen; it sets where drags start and which direction
     * flips the state.
     */
    private boolean cleared;
    private float downX;

    public ScreenSideView(Context context) {
        super(context);
    }

    @Override
    public void setIPositionCallBack(PositionCallBack callBack) {
        positionCallBack = callBack;
    }

    @Override
    public void setIClearEvent(ClearEventListener listener) {
        clearEvent = listener;
    }

    @Override
    public void setClearSide(ClearSide side) {
        clearSide = side;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Rightward clearing uses +width and leftward -width; the offset always stays between 0
        // and this value.
        int side = clearSide == ClearSide.RIGHT ? getWidth() : -getWidth();
        int start = cleared ? side : 0;
        float moved = event.getX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo((int) Math.max(Math.min(start + moved, Math.max(side, 0)), Math.min(side, 0)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A flip needs a drag of more than a third of the width in the right direction.
                // With width 900 and side RIGHT, a 400px rightward drag clears, and once cleared a
                // 400px leftward drag restores; a 250px drag springs back.
                boolean far = Math.abs(moved) > getWidth() / 3f && (moved > 0) == ((side > 0) != cleared);
                if (far) {
                    cleared = !cleared;
                    if (clearEvent != null) {
                        if (cleared) clearEvent.onClear();
                        else clearEvent.onRestore();
                    }
                }
                moveTo(cleared ? side : 0);
                break;
        }
        // Consuming every event, including the down, is what makes the later move and up events
        // arrive here.
        return true;
    }

    private void moveTo(int x) {
        if (positionCallBack != null) {
            positionCallBack.onPositionChanged(x, 0);
        }
    }
}
