package com.sytevel.lib_utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibUtilsTest
{
    @Test
    public void countdownSplitsIntoHoursMinutesSeconds()
    {
        // FreeBuyDetailActivity splits the text on ": " into hour, minute and second boxes
        assertArrayEquals(new String[]{"26", "03", "09"}, DateUtils2.formatDuration((26 * 3600 + 3 * 60 + 9) * 1000L + 500).split(": "));
        long start = DateUtils2.parseTime("2026-01-01 10:00:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals(90 * 60 * 1000L, DateUtils2.parseTime("2026-01-01 11:30:00", "yyyy-MM-dd HH:mm:ss") - start);
    }

    @Test
    public void passwordRuleDependsOnLoginState()
    {
        // register / find password ("UNLOGIN"): letters and digits; changing it when logged in: length only
        assertTrue(StringUtils2.isLoginStateValid("abc123", "UNLOGIN"));
        assertFalse(StringUtils2.isLoginStateValid("123456", "UNLOGIN"));
        assertFalse(StringUtils2.isLoginStateValid("ab1", "UNLOGIN"));
        assertTrue(StringUtils2.isLoginStateValid("123456", "LOGIN"));
        assertFalse(StringUtils2.isLoginStateValid("12345678901234567", "LOGIN"));
    }
}
