/*
 * Checks that formatRelativeTime puts 今天 or 明天 before the time for today and tomorrow, shows other
 * dates as date and minute, and returns unparseable text unchanged.
 */
package com.valrovo.corelib.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    @Test
    public void relativeTimeNamesTodayAndTomorrowOnly() {
        long now = System.currentTimeMillis();
        String today = at(now);
        String tomorrow = at(now + DAY);
        String later = at(now + 3 * DAY);
        // Characters 11 to 16 of the yyyy-MM-dd HH:mm:ss text are HH:mm, and 0 to 16 keeps the
        // date in front of it.
        assertEquals("今天" + today.substring(11, 16), DateUtil.formatRelativeTime(today));
        assertEquals("明天" + tomorrow.substring(11, 16), DateUtil.formatRelativeTime(tomorrow));
        assertEquals(later.substring(0, 16), DateUtil.formatRelativeTime(later));
        assertEquals("not a date", DateUtil.formatRelativeTime("not a date"));
    }
}
