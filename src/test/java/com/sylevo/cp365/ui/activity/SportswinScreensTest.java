/*
 * Covers the step-competition ranking and its instructions screen. newIntent with true opens the
 * ranking on the cash tab, page 1. The step ranking on the other tab is still filled, and contains
 * confirms the cash list holds no step counts.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.cp365.ui.activity.Screens.contains;
import static com.sylevo.cp365.ui.activity.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SportswinScreensTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void theCashRankingOpensOnItsOwnTab() {
        SportsWinRankListActivity activity = Robolectric.buildActivity(SportsWinRankListActivity.class,
                SportsWinRankListActivity.newIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(shows(activity.moneyRankFragment.getView(), "¥12.50"));
        assertFalse(contains(activity.moneyRankFragment.getView(), "步"));
        // The step ranking loads even though its page is not the current one.
        assertTrue(shows(activity.stepRankFragment.getView(), "18230步"));
    }

    @Test
    public void instructionsBreakTheServersParagraphs() {
        SportswinInfoActivity activity = Robolectric.setupActivity(SportswinInfoActivity.class);
        assertTrue(shows(activity, "排行榜每天零点更新"));
        // The server's paragraphs are joined with three line breaks between them. The assertion
        // pins that exact text, so any change to the separator fails it.
        assertEquals("每天走满一万步即可领取步数卡奖励。\n\n\n排行榜每天零点更新。",
                ((TextView) activity.findViewById(R.id.info_text)).getText().toString());
    }
}
