/*
 * Checks that amounts are scaled by the currency ratio kept in preferences and that large counts
 * are shown in units of ten thousand.
 */
package com.sylevo.cp365.util;

import static org.junit.Assert.assertEquals;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void amountsFollowTheStoredCurrencyRatio() {
        assertEquals("25.0", AppUtils.convertAmount("2.5"));
        // With no ratio stored, 2.5 gave 25.0; once 100 is stored it gives 250, and 0.333 gives
        // 33.3, to one decimal.
        PreferenceUtil.putString(CaiboApp.getInstance(), "key_currency_ratio", "100");
        assertEquals("250", AppUtils.convertAmountToInt("2.5"));
        assertEquals("33.3", AppUtils.convertAmount("0.333"));
        assertEquals("", AppUtils.convertAmount(""));
    }

    @Test
    public void largeNumbersAreShownInTenThousands() {
        assertEquals("1.23", AppUtils.formatLargeNumber("12345"));
        assertEquals("9999", AppUtils.formatLargeNumber("9999"));
    }
}
