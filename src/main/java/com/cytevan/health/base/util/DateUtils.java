/*
 * Parses and reformats date strings of the form yyyy-MM-dd HH:mm:ss, which may carry a fraction
 * after a dot, and formats the current time, timestamps, weekday names and hour-based greetings.
 * Most string methods first cut everything after the last dot, parse with a fixed source pattern
 * and then format with a caller pattern. Parse failures are printed and become an empty string or
 * false. formatRelativeDay and formatRelativeTime return a relative label for recent days and
 * otherwise fall back to formatDate. Every method builds its own SimpleDateFormat, so no formatter
 * is shared between calls.
 */
package com.cytevan.health.base.util;

import android.content.Context;

import com.cytevan.health.base.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date format utils.
 */
public class DateUtils {

    /**
     * Returns "" without parsing for empty input. A string that does not match the
     * seconds-precision pattern also gives "".
     */
    public static String formatToMonthDay(String dateString) {
        if (StringUtils.isEmpty(dateString)) {
            return "";
        }
        // Cutting at the last dot drops a trailing fraction such as ".0", which the
        // seconds-precision pattern below could not otherwise accept.
        if (dateString.contains(".")) {
            dateString = dateString.substring(0, dateString.lastIndexOf("."));
        }
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        SimpleDateFormat newSdf = new SimpleDateFormat("MM-dd", Locale.CHINA);
        String monthDay;
        try {
            Date date = oldSdf.parse(dateString);
            monthDay = newSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            monthDay = "";
        }
        return monthDay;
    }

    /**
     * The year field has four digits; MM and dd in the two methods below are zero-padded, so month
     * 3 gives "03".
     */
    public static String getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * The pattern follows SimpleDateFormat syntax, and the constructor throws
     * IllegalArgumentException for an invalid pattern.
     */
    public static String getCurrentDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * Works the same way as formatToMonthDay but writes the result with the caller's pattern.
     */
    public static String formatDate(String dateString, String pattern) {
        if (StringUtils.isEmpty(dateString)) {
            return "";
        }
        if (dateString.contains(".")) {
            dateString = dateString.substring(0, dateString.lastIndexOf("."));
        }
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        SimpleDateFormat newSdf = new SimpleDateFormat(pattern, Locale.CHINA);
        String formatDate;
        try {
            Date date = oldSdf.parse(dateString);
            formatDate = newSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            formatDate = "";
        }
        return formatDate;
    }

    /**
     * Returns "" for empty input and otherwise returns the text before the last dot, or the whole
     * string if it has no dot.
     */
    public static String trimMillis(String dateString) {
        if (StringUtils.isEmpty(dateString)) {
            return "";
        }
        if (dateString.contains(".")) {
            dateString = dateString.substring(0, dateString.lastIndexOf("."));
        }
        return dateString;
    }

    /**
     * Only the date part is read, because parse stops after yyyy-MM-dd and ignores the rest, so
     * the day count is measured from that day's local midnight.
     */
    public static String formatRelativeDay(String dateString, String pattern) {
        String tempDate = trimMillis(dateString);
        SimpleDateFormat originDateSdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = originDateSdf.parse(tempDate);
            long now = System.currentTimeMillis();
            long dayStart = date.getTime();
            // The elapsed milliseconds are divided by 86,400,000 and truncated. For example, 30
            // hours after the date's midnight gives 108,000,000 / 86,400,000 = 1, so the result is
            // 昨天.
            String days = String.valueOf((now - dayStart) / (1000 * 60 * 60 * 24));
            int number = Integer.parseInt(days);
            // A count of 0 gives 今天 ("today") and a count of 1 gives 昨天 ("yesterday").
            if (number == 0) {
                return "今天";
            } else if (number == 1) {
                return "昨天";
            } else if (number < 0) {
                // A negative count means the day starts at least a full day after now, and the
                // method returns null.
                return null;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached for counts of 2 or more and on parse failure; the original string, fraction
        // included, goes to formatDate.
        return formatDate(dateString, pattern);
    }

    public static String formatRelativeTime(String dateString, String pattern) {
        String tempDate = trimMillis(dateString);
        SimpleDateFormat originDateSdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat originDateTimeSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
        try {
            // The same text is parsed twice: once as a date only, to get the midnight used for the
            // day count, and once to minute precision, to get the HH:mm label. Seconds are
            // ignored.
            Date date = originDateSdf.parse(tempDate);
            Date dateTime = originDateTimeSdf.parse(tempDate);
            String timeFormat = timeSdf.format(dateTime);
            long now = System.currentTimeMillis();
            long dayStart = date.getTime();
            String days = String.valueOf((now - dayStart) / (1000 * 60 * 60 * 24));
            int number = Integer.parseInt(days);
            // Today gives only HH:mm, and yesterday gives 昨天 followed by a space and HH:mm. Every
            // other count, including negative ones, falls through to formatDate.
            if (number == 0) {
                return timeFormat;
            } else if (number == 1) {
                return "昨天 " + timeFormat;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate(dateString, pattern);
    }

    /**
     * Hour buckets are [7,9), [9,11), [11,14), [14,17) and [17,21); the night text covers 21
     * through 6. For example, hour 13 gives the noon text and hour 3 gives the night text.
     */
    public static String getTeaTimeGreeting(Context context) {
        Calendar c = Calendar.getInstance();
        //当前小时
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String message;
        if(7 <= hour && 9 > hour){
            message = context.getString(R.string.text_early_morning_tea);
        }else if(9 <= hour && 11 > hour){
            message = context.getString(R.string.text_morning_tea);
        }else if(11 <= hour && 14 > hour){
            message = context.getString(R.string.text_noon_tea);
        }else if(14 <= hour && 17 > hour){
            message = context.getString(R.string.text_afternoon_tea);
        }else if(17 <= hour && 21 > hour){
            message = context.getString(R.string.text_evening_tea);
        }else {
            message = context.getString(R.string.text_night_tea);
        }
        return message;
    }

    /**
     * Uses the same hour buckets as getTeaTimeGreeting but returns greeting strings.
     */
    public static String getTimeGreeting(Context context) {
        Calendar c = Calendar.getInstance();
        //当前小时
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String message;
        if(7 <= hour && 9 > hour){
           message = context.getString(R.string.text_greetings_early_morning);
        }else if(9 <= hour && 11 > hour){
            message = context.getString(R.string.text_greetings_morning);
        }else if(11 <= hour && 14 > hour){
            message = context.getString(R.string.text_greetings_noon);
        }else if(14 <= hour && 17 > hour){
            message = context.getString(R.string.text_greetings_afternoon);
        }else if(17 <= hour && 21 > hour){
            message = context.getString(R.string.text_greetings_evening);
        }else {
            message = context.getString(R.string.text_greetings_night);
        }
        return message;
    }

    public static String getWeekdayName() {
        final String dayNames[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
                "星期六"};

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, which starts with Sunday (星期日).
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return dayNames[index];
    }

    public static String formatDateOnly(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Unlike the other methods, neither pattern passes a Locale and no fraction is trimmed. Parse
     * failure gives "".
     */
    public static String convertDateFormat(String patternBefore, String patternAfter,
                                           String dateString) {
        SimpleDateFormat oldSdf = new SimpleDateFormat(patternBefore);
        SimpleDateFormat newSdf = new SimpleDateFormat(patternAfter);
        String formatDate;
        try {
            Date date = oldSdf.parse(dateString);
            formatDate = newSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            formatDate = "";
        }
        return formatDate;
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000, so 90 becomes 90,000 ms. Pass
     * milliseconds to formatTimestampMillis instead.
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(timestamp * 1000));
    }

    public static String formatTimestampMillis(long timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(timestamp));
    }

    /**
     * Needs a full yyyy-MM-dd HH:mm:ss string after trimming. A date-only string fails to parse
     * and gives false.
     */
    public static boolean isToday(String dateTime) {
        String tempDate = trimMillis(dateTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar pre = Calendar.getInstance();
        try{
            Date predate = sdf.parse(tempDate);
            pre.setTime(predate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Calendar cal = Calendar.getInstance();
        return isSameDay(pre,cal);
    }

    /**
     * Compares era, year and day of year, so times of day are ignored. Null input throws instead
     * of returning false.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Returns true only for days strictly before today. Any day from today onward, and any
     * unparsable string, gives false.
     */
    public static boolean isBeforeToday(String dateString) {
        String tempDate = trimMillis(dateString);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar pre = Calendar.getInstance();
        try{
            Date predate = sdf.parse(tempDate);
            pre.setTime(predate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Calendar today = Calendar.getInstance();
        // Zeroing the time fields turns today into local midnight, which equals a parsed date-only
        // value for today, so today compares as not before.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        int comResult = pre.compareTo(today);
        if(comResult<0){
            return true;
        } else {
            return false;
        }
    }
}
