/*
 * Formats epoch milliseconds with the given pattern through blankj's TimeUtils.
 */
package util;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Date formatting helper.
 */
public class DateFormatter {

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
