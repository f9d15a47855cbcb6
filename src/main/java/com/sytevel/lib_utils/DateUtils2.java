/*
 * Formats a millisecond duration as hours, minutes and seconds, and parses a date string to epoch
 * milliseconds, giving 0 for null or unparsable input.
 */
package com.sytevel.lib_utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils2 {

    /**
     * 毫秒时长转 "HH: mm: ss"
     */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        // Hours do not wrap at a day: 3723000 ms gives 01: 02: 03, and 90000000 ms gives 25: 00:
        // 00.
        return String.format(Locale.CHINA, "%02d: %02d: %02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 按格式解析时间, 失败返回 0
     */
    public static long parseTime(String time, String pattern) {
        if (time == null) return 0;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
