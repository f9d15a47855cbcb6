// Stand-in for PictureSelector's DateUtils (com.github.LuckSiege:PictureSelector), which no registry serves.
package com.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {

    /** A duration in milliseconds as "mm:ss" (or "h:mm:ss" from one hour on). */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
