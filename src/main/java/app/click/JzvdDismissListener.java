/*
 * Dialog button handler that dismisses the dialog and sets BasePlayer's static playConfirmed flag.
 * It then calls the wrapped JzvdStd, either by clicking h or by calling D(), depending on a_5.
 */
package app.click;

import android.content.DialogInterface;

import cn.jzvd.JzvdStd;

public final class JzvdDismissListener implements DialogInterface.OnClickListener {

    public final JzvdStd player;

    public JzvdDismissListener(JzvdStd player) {
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JzvdStd player = this.player;
        dialogInterface.dismiss();
        // The flag is set before either player call below, so any code those calls reach already
        // sees it as true.
        BasePlayer.playConfirmed = true;
        if (player.a_5 == 6) {
            player.h.performClick();
        } else {
            player.D();
        }
    }
}
