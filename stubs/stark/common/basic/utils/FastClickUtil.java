// Stand-in for the maker's SDK helper stark.common.basic.utils.FastClickUtil.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL = 500;
    private static long sLastTime = -INTERVAL;

    /** True when the previous accepted click was less than INTERVAL ms ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastTime < INTERVAL) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
