/*
 * Checks that tapping submit on the media application screen starts the success screen, as the
 * shadow records in its next started activity.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylevo.caibo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyMediaActivityTest {
    @Test
    public void submitOpensTheSuccessScreen() {
        ApplyMediaActivity activity = Robolectric.setupActivity(ApplyMediaActivity.class);
        activity.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce (a static flag) re-enable
        // If nothing was started, getNextStartedActivity returns null and the chained call throws,
        // so a missing launch fails here too.
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
