/*
 * Checks FormatUtils phone number checks and masking, two-decimal price text, and countdown
 * parsing of a date and time into a calendar.
 */
package com.sytevel.lib_utils.format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest
{
    @Test
    public void masksOnlyValidPhoneNumbers()
    {
        assertTrue(FormatUtils.isPhoneNumber("13812345678"));
        assertFalse(FormatUtils.isPhoneNumber("12812345678"));
        // Masking keeps the first three and last four digits and replaces the middle four with
        // asterisks. An invalid number comes back unchanged, and null gives an empty string.
        assertEquals("138****5678", FormatUtils.maskPhoneNumber("13812345678"));
        assertEquals("12812345678", FormatUtils.maskPhoneNumber("12812345678"));
        assertEquals("", FormatUtils.maskPhoneNumber(null));
    }

    @Test
    public void pricesShowTwoDecimals()
    {
        // 3.1 is padded to two decimals as "3.10".
        assertEquals("3.10", FormatUtils.formatTwoDecimals(3.1));
    }

    @Test
    public void aNoonTimeCountsDownToNoon()
    {
        // Takes tomorrow's date in the default time zone, and both times parse on that same day.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        long noon = FormatUtils.parseCountdown(day + " 12:30:00").getTimeInMillis();
        long morning = FormatUtils.parseCountdown(day + " 11:30:00").getTimeInMillis();
        // 12:30 and 11:30 on the same day must parse exactly 3600 seconds apart.
        assertEquals(3600, (noon - morning) / 1000);
    }
}
