package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveMyRechargeActivityTest {
    @Test
    public void itForwardsToTheChargeCentreAndCloses() {
        LiveMyRechargeActivity activity = Robolectric.buildActivity(LiveMyRechargeActivity.class).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
        assertTrue(Robolectric.buildActivity(ChargeCenterActivity.class, next).setup().get().getTitle().length() > 0);
    }
}
