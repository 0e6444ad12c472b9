/*
 * Checks the screen-side controller's swipe-to-clear gesture on a single overlay view. After the
 * main looper idles, the test treats the last child of the decor view as the controller's touch
 * surface and reads its width. swipe sends a down, a midpoint move and an up event at one height.
 * A short swipe right must leave the overlay in place. A long swipe right must slide the overlay
 * one full width and report a clear, and a swipe back left must return it and report a restore.
 */
package com.sylevo.cp365.suixinbo.chat2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.suixinbo.chat2.contract.ClearEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSideControllerTest {
    private final StringBuilder events = new StringBuilder();

    /**
     * The events are timed 0, 10 and 20 ms apart and all use y 100, so the gesture is purely
     * horizontal; from and to are x positions on the side view.
     */
    private static void swipe(View side, float from, float to) {
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 100, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 100, 0));
    }

    @Test
    public void aLongSwipeRightClearsTheOverlayAndASwipeBackRestoresIt() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        View overlay = new View(activity);
        activity.setContentView(overlay);
        ScreenSideController controller = new ScreenSideController(activity, null);
        controller.addViews(overlay);
        controller.setClearListener(new ClearEventListener() {
            @Override
            public void onClear() {
                events.append("clear ");
            }

            @Override
            public void onRestore() {
                events.append("restore ");
            }
        });
        // Idling runs the posted work, so the side view is attached and laid out before its width
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View side = decor.getChildAt(decor.getChildCount() - 1);
        int width = side.getWidth();

        // This swipe covers a fifth of the width, for example 10 to 210 when the width is 1000,
        // and the overlay must stay at 0; the next covers half and must move it.
        swipe(side, 10, 10 + width / 5f);
        assertEquals(0f, overlay.getTranslationX(), 0);
        swipe(side, 10, 10 + width / 2f);
        assertEquals(width, overlay.getTranslationX(), 0);
        // This swipe starts ten pixels from the right edge and ends at a third of the width, so it
        // runs leftward, for example from 990 to about 333 when the width is 1000.
        swipe(side, width - 10, width / 3f);
        assertEquals(0f, overlay.getTranslationX(), 0);
        // Exactly one clear and one restore are expected, so the short first swipe must not call
        // the listener.
        assertEquals("clear restore ", events.toString());
    }
}
