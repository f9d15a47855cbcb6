/*
 * Static helpers that format numbers, check and mask mobile numbers, and measure time from strings
 * in the "yyyy-MM-dd HH:mm:ss" pattern. maskPhoneNumber relies on isPhoneNumber, and daysSince
 * parses its input and then defers to daysBetween. No state is shared, and each date method builds
 * its own formatter in the default time zone.
 */
package com.sytevel.lib_utils.format;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtils
{
    /**
     * 千分位格式化
     *
     * @param s
     * @return
     */
    public static String formatGrouped(String s)
    {
        // Rounds to a whole number with default-locale grouping, so "1234567.8" gives "1,234,568";
        // a non-numeric string throws NumberFormatException.
        DecimalFormat myformat = new DecimalFormat(",###");
        String format = myformat.format(Double.parseDouble(s));
        return format;
    }

    /**
     * 判断电话号码 格式是否正确
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhoneNumber(String phoneNumber)
    {
        if (TextUtils.isEmpty(phoneNumber)) return false;
        // Accepts exactly eleven characters: a three-character prefix from the listed groups
        // followed by eight digits.
        String regex = "^((1[3,5,8][0-9])|(14[5,7])|(17[0,6,7,8]))\\d{8}$";
        return phoneNumber.matches(regex);
    }

    /**
     * @param phoneNumber 电话号码
     * @return 把电话号码中间的4位换成星号*
     */
    public static String maskPhoneNumber(String phoneNumber)
    {
        if (TextUtils.isEmpty(phoneNumber)) return "";
        // Only valid eleven-digit numbers are masked, so "13812345678" becomes "138****5678";
        // anything else comes back unchanged.
        if (phoneNumber.length() == 11)
        {
            if (isPhoneNumber(phoneNumber))
            {
                String top3 = phoneNumber.substring(0, 3);
                String tail4 = phoneNumber.substring(7, phoneNumber.length());
                return top3 + "****" + tail4;
            }
        }

        return phoneNumber;
    }

    /**
     * Returns the time left until the given time plus five seconds as a calendar,
     * or null once that moment has passed.
     */
    public static Calendar parseCountdown(String lastRemindingTime)
    {
        Calendar calendar = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date reminderTime = null;//上次提醒时间
        try
        {
            reminderTime = formatter.parse(lastRemindingTime);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // An unparseable string leaves reminderTime null, so the method returns null.
        if (reminderTime == null) return calendar;
        long timeout = 5 * 1000l;
        long remindinTimeout = reminderTime.getTime() + timeout;  //当前提醒时间加上 5秒
        long nowTime = System.currentTimeMillis(); //当前时间
        if (remindinTimeout - nowTime > 0)
        {
            reminderTime.setTime(reminderTime.getTime() - nowTime);
            calendar = Calendar.getInstance();
            calendar.setTime(reminderTime);
        }
        return calendar;
    }

    public static String formatTwoDecimals(double summary5)
    {
        // Uses the default locale and rounds half up, so 3.456 becomes "3.46".
        String format = String.format("%.2f", summary5);
        return format;
    }

    public static int daysSince(String lastLoginTime)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int diffDays = 0;
        try
        {
            Date lastTime = formatter.parse(lastLoginTime);
            Date nowTime = new Date(System.currentTimeMillis());
            diffDays = daysBetween(nowTime, lastTime);

        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Stays 0 if parsing fails.
        return diffDays;
    }

    /**
     * Whole days from early to late, at least 1.
     */
    public static int daysBetween(Date early, Date late)
    {
        // Integer division truncates, so 36 hours gives 1; zero or negative spans are raised to 1.
        int diffDays = (int) ((late.getTime() - early.getTime()) / (1000 * 60 * 60 * 24));
        return diffDays >= 1 ? diffDays : 1;
    }


}
