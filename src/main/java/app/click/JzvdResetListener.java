/*
 * Dialog button handler that dismisses the dialog, calls BasePlayer.releaseAll() and then closes
 * the wrapped player, in that order.
 */
package app.click;

import android.content.DialogInterface;

import cn.jzvd.JzvdStd;

public final class JzvdResetListener implements DialogInterface.OnClickListener {

    public final JzvdStd player;

    public JzvdResetListener(JzvdStd player) {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The assignment compiles only because JzvdStd is a BasePlayer subtype.
        BasePlayer player = this.player;
        dialogInterface.dismiss();
        BasePlayer.releaseAll();
        player.close();
    }
}
