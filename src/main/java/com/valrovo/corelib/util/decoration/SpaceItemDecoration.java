/*
 * Reserves a strip under every row through getItemOffsets and paints it in onDraw, which runs
 * before the rows themselves are drawn, with one shared Paint.
 */
package com.valrovo.corelib.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A gap of the given height (at least one pixel) under each row, painted in the colour set. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final int space;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(Context context, int spacePx) {
        this.context = context;
        // Values of 0 or below become 1; for example, -4 gives 1.
        this.space = Math.max(spacePx, 1);
        // Colour 0 is fully transparent, so the gap shows the background until setColorRes is
        // called.
        paint.setColor(0);
    }

    public void setColorRes(int colorRes) {
        // Takes a colour resource id, not a colour value, and resolves it against the stored
        // context.
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last row gets a gap too and no row has one above
        // it.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each strip spans the child's width from its bottom edge, matching the space reserved
            // above.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }

    /**
     * Same as setColorRes, so it also expects a resource id.
     */
    public void setDividerColor(int colorRes) {
        setColorRes(colorRes);
    }
}
