/*
 * Finishes the dialog's mAct Activity when run.
 */
package ui;

public class FinishRunnable implements Runnable {

    public final DialogPageView dialog;

    public FinishRunnable(DialogPageView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.mAct.finish();
    }
}
