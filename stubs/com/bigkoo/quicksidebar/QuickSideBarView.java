// Stand-in for the QuickSideBar library (com.bigkoo.quicksidebar), which no registry serves here:
// a column of letters; touching one tells the listener which.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

public class QuickSideBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The list starts empty in this stub, so nothing is drawn or reported until setLetters is
     * called, whereas the library starts with its own built-in letter list.
     */
    private List<String> letters = new ArrayList<>();
    private OnQuickSideBarTouchListener listener;

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour and size are fixed here and the layout attributes are ignored, unlike the
        // library, which reads its sidebar text attributes.
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, rowHeight() * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || letters.isEmpty()) {
            return false;
        }
        int index = Math.min(Math.max((int) (event.getY() / rowHeight()), 0), letters.size() - 1);
        boolean touching = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
        if (touching) {
            listener.onLetterChanged(letters.get(index), index, event.getY());
        }
        listener.onLetterTouching(touching);
        return true;
    }
}
