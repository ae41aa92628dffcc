package com.cytevan.health.base.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String utils: empty checks, route keys, image urls, counts and phone numbers.
 */
public class StringUtils {

    /**
     * Relative file paths from the server are served under this address.
     */
    private static final String FILE_HOST = "https://www.health-app.example/img/";

    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Also true for text made only of whitespace.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Route key of an activity, e.g. "HomeActivity" for the route "main/HomeActivity".
     */
    public static String getClassName(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static String getClassKey(Class<?> cls) {
        return getClassName(cls);
    }

    public static String getSimpleName(Class<?> cls) {
        return getClassName(cls);
    }

    /**
     * An absolute url is kept; a relative path gets the file host, e.g. "a/b.png" gives
     * "https://www.health-app.example/img/a/b.png". Empty input gives "".
     */
    public static String getImageUrl(String path) {
        if (isBlank(path)) {
            return "";
        }
        String url = path.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return FILE_HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static String buildImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String formatImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String toImageUrl(String path) {
        return getImageUrl(path);
    }

    public static String getPicUrl(String path) {
        return getImageUrl(path);
    }

    public static String getFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String toFullUrl(String path) {
        return getImageUrl(path);
    }

    public static String formatUrl(String path) {
        return getImageUrl(path);
    }

    public static String formatVideoUrl(String path) {
        return getImageUrl(path);
    }

    /**
     * Counts of 10000 and more are shown in 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    public static String formatCount(long count) {
        return new FormattedCount(count).toString();
    }

    public static CharSequence formatNumber(int number) {
        return formatCount(number);
    }

    /**
     * Option labels: 0 gives "A", 1 gives "B" and so on.
     */
    public static String indexToSequence(int index) {
        return String.valueOf((char) ('A' + index));
    }

    /**
     * Adds the suffix unless the text already ends with it, e.g. "阳虚" and "质" give "阳虚质".
     */
    public static String appendSuffix(String text, String suffix) {
        if (isEmpty(text) || isEmpty(suffix) || text.endsWith(suffix)) {
            return nullToEmpty(text);
        }
        return text + suffix;
    }

    public static boolean isJsonObject(String text) {
        if (isBlank(text) || !text.trim().startsWith("{")) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Removes every whitespace character, e.g. "138 0013 8000" gives "13800138000".
     */
    public static String removeSpaces(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }

    public static String normalizePhone(String phone) {
        return removeSpaces(phone);
    }

    public static String formatPhoneNumber(String phone) {
        return removeSpaces(phone);
    }

    /**
     * Eleven digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        return !isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * Splits "yyyy-M-d" into "year", "month" and "day". A missing or malformed date gives today.
     */
    public static Map<String, Integer> parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        Map<String, Integer> map = new HashMap<>();
        map.put("year", calendar.get(Calendar.YEAR));
        map.put("month", calendar.get(Calendar.MONTH) + 1);
        map.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        if (!isBlank(date)) {
            String[] parts = date.trim().split("[-/ ]");
            try {
                if (parts.length >= 3) {
                    int year = Integer.parseInt(parts[0]);
                    int month = Integer.parseInt(parts[1]);
                    int day = Integer.parseInt(parts[2]);
                    map.put("year", year);
                    map.put("month", month);
                    map.put("day", day);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
