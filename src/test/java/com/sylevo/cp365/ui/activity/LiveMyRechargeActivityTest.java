/*
 * Checks that two entry screens do no work of their own and redirect straight to the charge
 * centre, finishing as they go. Each test starts the redirecting activity under Robolectric, reads
 * the intent it started from the shadow, and asserts the target class and that the source is
 * finishing.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveMyRechargeActivityTest {
    @Test
    public void itForwardsToTheChargeCentreAndCloses() {
        // Only create() is driven, so the forward and finish must both happen during creation; no
        // later lifecycle step is needed.
        LiveMyRechargeActivity activity = Robolectric.buildActivity(LiveMyRechargeActivity.class).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeCenterActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 separates a missing "type" extra from the expected value 0.
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
        // Setting up the charge centre from the forwarded intent shows that this intent alone is
        // enough to open that screen with a non-empty title.
        assertTrue(Robolectric.buildActivity(ChargeCenterActivity.class, next).setup().get().getTitle().length() > 0);
    }

    @Test
    public void theCrystalMallIsTheChargeCentre() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Launching through start from a plain activity means the intent under test is exactly the
        // one the mall's own helper builds.
        CrystalMallActivity.start(from);
        CrystalMallActivity mall = Robolectric.buildActivity(CrystalMallActivity.class, shadowOf(from).getNextStartedActivity()).create().get();
        assertEquals(ChargeCenterActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mall.isFinishing());
    }
}
