/*
 * Parses API string fields into numbers, seconds and prices, and formats them for display as
 * durations, dates, amounts and scores. Every parser bottoms out in parseDouble, so empty or
 * non-numeric text becomes 0 instead of throwing. A digit-only value above TIMESTAMP_MIN is read
 * as a unix timestamp; smaller values are read as a duration in seconds.
 */
package com.belvoro.player.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 接口字段(字符串)的解析与显示: 时长, 日期, 价格, 数字
 */
public class TimeUtils {

    /**
     * 大于这个值的数字按unix时间戳(秒)处理, 否则按时长(秒)处理
     */
    private static final long TIMESTAMP_MIN = 100000000L;

    public static int parseInt(String value) {
        // Goes through double so decimal text works, and truncates it: "12.7" gives 12, "abc"
        // gives 0.
        return (int) parseDouble(value);
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    public static int parseNumber(String value) {
        return parseInt(value);
    }

    public static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Long.parseLong is tried first because it keeps every digit, while a double loses
            // precision above 2^53.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // Decimal text falls back to the double route: "12.5" gives 12.
            return (long) parseDouble(value);
        }
    }

    /**
     * 空或者不是数字时返回0
     */
    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 秒数, 也接受 "时:分:秒" 或 "分:秒" 的写法
     */
    public static int parseSeconds(String value) {
        if (value != null && value.contains(":")) {
            int seconds = 0;
            for (String part : value.trim().split(":")) {
                // Each part shifts the total up by 60, so "1:01:15" gives 1, then 61, then 3675; a
                // non-numeric part counts as 0.
                seconds = seconds * 60 + parseInt(part);
            }
            return seconds;
        }
        return parseInt(value);
    }

    public static int toSeconds(String value) {
        return parseSeconds(value);
    }

    public static int timeToSeconds(String value) {
        return parseSeconds(value);
    }

    /**
     * 秒数显示为 时:分:秒, 不足一小时显示为 分:秒, 如 75 -> 01:15, 3675 -> 01:01:15
     */
    public static String formatDuration(String seconds) {
        // Negative totals are clamped to 0 and shown as "00:00".
        int total = Math.max(parseSeconds(seconds), 0);
        int hour = total / 3600;
        int minute = total % 3600 / 60;
        int second = total % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    public static String formatSeconds(String seconds) {
        return formatDuration(seconds);
    }

    /**
     * 时间戳或 "年-月-日 时:分:秒" 显示为 年-月-日 时:分, 较小的数字按时长显示
     */
    public static String formatTime(String value) {
        if (value != null && value.contains("-")) {
            // Text with a dash is assumed to be "yyyy-MM-dd HH:mm:ss" and is cut to its first 16
            // characters, dropping the seconds.
            return value.substring(0, Math.min(value.length(), 16));
        }
        long number = parseLong(value);
        // Values up to 100000000 are shown as a duration: "3600" gives "01:00:00".
        if (number > TIMESTAMP_MIN) {
            return format(number, "yyyy-MM-dd HH:mm");
        }
        return formatDuration(value);
    }

    /**
     * 时间戳(秒或毫秒)显示为 年-月-日; 已是日期文字时原样返回
     */
    public static String formatDate(String value) {
        // TextUtils.isEmpty treats null as empty, so null gives "" and an empty value gives ""
        // from the split.
        if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
            // a "yyyy-MM-dd HH:mm:ss" time keeps its date
            return value == null ? "" : value.split(" ")[0];
        }
        return format(parseLong(value), "yyyy-MM-dd");
    }

    private static String format(long time, String pattern) {
        // 13位为毫秒
        long millis = time > 100000000000L ? time : time * 1000;
        // Formats in the device's default time zone; a value above 100000000000 is taken as
        // milliseconds, anything smaller as seconds.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static double parsePrice(String price) {
        return parseDouble(price);
    }

    /**
     * 价格最多保留两位小数, 去掉末尾的0, 如 "30.00" -> "30", "19.90" -> "19.9"
     */
    public static String formatAmount(double amount) {
        // stripTrailingZeros alone would print 30.00 as "3E+1"; toPlainString gives "30".
        return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatYuan(double amount) {
        return formatAmount(amount);
    }

    public static String formatPrice(String price) {
        return formatAmount(parsePrice(price));
    }

    public static String formatPriceDisplay(String price) {
        return formatPrice(price);
    }

    /**
     * 评分一位小数, 如 "8" -> "8.0"
     */
    public static String formatScore(String rank) {
        return String.format(Locale.getDefault(), "%.1f", parseDouble(rank));
    }

    /**
     * 10分制评分换成5星
     */
    public static float parseRating(String rank) {
        // Halves the score: "7" gives 3.5 stars.
        return (float) (parseDouble(rank) / 2);
    }

    public static float getSizeInMb(String size) {
        return (float) parseDouble(size);
    }

    public static int parseSex(String sex) {
        return parseInt(sex);
    }

    public static int toCategoryId(String categoryId) {
        return parseInt(categoryId);
    }
}
