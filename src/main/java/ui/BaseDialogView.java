/*
 * Base FrameLayout for dialog-like views that keeps the owning Activity and a userId; v1() is true
 * only when userId equals "v1", and a null userId gives false.
 */
package ui;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class BaseDialogView extends FrameLayout {

    public static final int DEFAULT_FLAGS = 0;

    public Activity mAct;
    public final String userId;

    public BaseDialogView(Activity act, String userId) {
        super(act);
        this.mAct = act;
        this.userId = userId;
    }

    public boolean v1() {
        return "v1".equals(userId);
    }

    public abstract boolean initialize();

}
