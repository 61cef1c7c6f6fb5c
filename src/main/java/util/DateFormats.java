/*
 * Gives each thread its own map from pattern to SimpleDateFormat, because SimpleDateFormat
 * instances are not safe to share across threads.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-thread cache of SimpleDateFormat instances by pattern.
 */
public class DateFormats {

    public static final ThreadLocal<Map<String, SimpleDateFormat>> THREAD_FORMATS = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            // Each thread gets an empty map on its first get().
            return new HashMap<>();
        }
    };
}
