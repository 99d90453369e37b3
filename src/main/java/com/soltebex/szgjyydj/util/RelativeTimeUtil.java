/*
 * Formats timestamps for display, mainly turning a yyyy-MM-dd HH:mm:ss string into a relative
 * label. formatRelativeTime parses the string and measures the milliseconds elapsed until now. For
 * times within three days it compares weekday indexes from getWeekdayIndex to pick a just-now,
 * minutes-ago, today, yesterday or day-before label; otherwise it uses getYear to choose between
 * the full and the month-day format. Each formatter builds a fresh SimpleDateFormat per call with
 * the China locale.
 */
package com.soltebex.szgjyydj.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换工具类
 */
public class RelativeTimeUtil {

    /**
     * 将 Date 类型转化为星期的资源数组下标
     *
     * @param date Date
     * @return 星期下标(周日 0, 周一 1 ...)
     */
    public static int getWeekdayIndex(final Date date) {
        // Maps DAY_OF_WEEK 1..7 to 0..6, e.g. Sunday (1) to 0 and Saturday (7) to 6.
        final int[] week = {0, 1, 2, 3, 4, 5, 6};
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        return week[(i - 1)];
    }

    /**
     * 获取当前的年月
     *
     * @return yyyy-MM
     */
    public static String getCurrentYearMonth() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return formatter.format(date);
    }

    /**
     * 格式化时间
     *
     * @param date 长整型时间戳
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(final long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return formatter.format(new Date(date));
    }

    /**
     * 格式化时间为"昨天"、"前天"相对时间和"分钟前"
     *
     * @param str 时间字符串
     * @return 格式化后的时间；无法解析时原样返回
     */
    public static String formatRelativeTime(final String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            // A string that does not parse is returned unchanged.
            date = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        // Uses the same 0..6 scale as getWeekdayIndex, so the two values can be subtracted.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; // 当前星期(0-6)
        long target = date.getTime(); // 传过来的时间
        long current = System.currentTimeMillis(); // 当前时间
        long elapsed = current - target;
        final long ONE_MINUTE = 1000 * 60; // 1分钟
        final long ONE_HOURS = ONE_MINUTE * 60; // 1小时
        // 259,200,000 ms, which still fits in an int before widening to long.
        final long THREE_DAYS = 1000 * 60 * 60 * 24 * 3; // 3天
        // A time in the future gives a negative elapsed value and also enters this branch.
        if (elapsed <= THREE_DAYS) {
            int pastDay = getWeekdayIndex(date);
            // The absolute weekday gap covers a week wrap: Saturday (6) seen on Sunday (0) gives
            // 6, which is treated like 1 as yesterday; 2 and 5 likewise mean the day before
            // yesterday.
            int days = Math.abs(currentDay - pastDay); // 距离当前星期的天数
            if (days == 0) { // 上一次为当天
                if (elapsed < ONE_MINUTE) {
                    return "刚刚";
                } else if (elapsed < ONE_HOURS) {
                    // Integer division truncates, e.g. 150,000 ms gives 2分钟前.
                    return elapsed / 60 / 1000 + "分钟前";
                } else { // 上午或下午时间
                    return "今天" + formatTime(date.getTime());
                }
            } else if (days == 1 || days == 6) {
                return "昨天" + formatTime(date.getTime());
            } else if (days == 2 || days == 5) {
                return "前天" + formatTime(date.getTime());
            }
        } else {
            int targetYear = getYear(target); // 切记，应该是目标时间的年份
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (targetYear != currentYear) { // 非今年
                return formatDateTime(date.getTime());  // yyyy-MM-dd HH:mm
            }
        }
        // Reached for weekday gaps of 3 or 4 within three days, and for same-year times older than
        // three days.
        return formatMonthDayTime(date.getTime()); // MM-dd HH:mm
    }

    /**
     * 格式化时间
     *
     * @param date 长整型时间戳
     * @return HH:mm
     */
    public static String formatTime(final long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return formatter.format(new Date(date));
    }

    /**
     * 格式化时间
     *
     * @param date 长整型时间戳
     * @return MM-dd HH:mm
     */
    public static String formatMonthDayTime(final long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return formatter.format(new Date(date));
    }

    /**
     * 返回指定时间的年份
     *
     * @return yyyy
     */
    public static int getYear(final long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.CHINA);
        // Gets the year by formatting the date and parsing the result back as an int, in the
        // default time zone.
        return Integer.parseInt(formatter.format(new Date(date)));
    }

}
