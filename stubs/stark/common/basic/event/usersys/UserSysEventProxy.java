// Stand-in for the maker's user/payment SDK stark.common.basic.event.usersys.UserSysEventProxy: free uses only, no billing (past them: unpaid).
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class UserSysEventProxy {

    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();
    private static boolean sPaid;

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /** Test-only: lets a test play a user who has paid. Nothing in the app calls it. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /** Grants freeTimes uses per tag (counted in SharedPreferences); after them the answer is "paid?" (false here). */
    public void payEventWithFreeNumOfTimes(Activity activity, String tag, int freeTimes, IPayEventCallback callback) {
        SharedPreferences sp = activity.getSharedPreferences("stk_usersys", Context.MODE_PRIVATE);
        int used = sp.getInt(tag, 0);
        if (used < freeTimes) {
            sp.edit().putInt(tag, used + 1).apply();
            callback.onResult(true);
        } else {
            callback.onResult(sPaid);
        }
    }

    public interface IPayEventCallback {
        void onResult(boolean isSuccess);
    }
}
