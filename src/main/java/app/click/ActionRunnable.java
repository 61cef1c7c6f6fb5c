/*
 * Single Runnable that performs one of five actions, chosen by the constructor that built it. Each
 * constructor records a kind tag and the target, and run() casts the target back according to that
 * tag. Kind 0 reports playback progress to the player that owns the task. Kinds 1 and 2 call
 * static hooks on a popup and on a fragment, and kinds 3 and 4 dispose a disposable.
 */
package app.click;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.stark.imgocr.ImgOcrRetFragment;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ActionRunnable implements Runnable {
    /**
     * Tag from 0 to 4, fixed by the constructor; the default branch in run() serves tag 4.
     */
    public final int kind;
    /**
     * Stored as Object so one class covers every target type; each cast in run() relies on kind
     * matching the constructor that set it.
     */
    public final Object target;

    public ActionRunnable(BasePlayer.ProgressTask target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionRunnable(InputConfirmPopupView target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionRunnable(ImgOcrRetFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionRunnable(MainThreadDisposable target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionRunnable(Disposable target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BasePlayer.ProgressTask lambda = (BasePlayer.ProgressTask) this.target;
                long position = lambda.outer.getCurrentPositionWhenPlaying();
                long duration = lambda.outer.getDuration();
                // percentage of playback, a zero duration counts as 1
                int progress = (int) (100 * position / (duration == 0 ? 1 : duration));
                // With position 30000 and duration 120000 the progress is 100*30000/120000 = 25;
                // the multiply is done in long before the cast to int.
                lambda.outer.onProgress(progress, position, duration);
                break;
            }
            case 1: {
                InputConfirmPopupView lambda = (InputConfirmPopupView) this.target;
                InputConfirmPopupView.a(lambda);
                break;
            }
            case 2: {
                ImgOcrRetFragment lambda = (ImgOcrRetFragment) this.target;
                ImgOcrRetFragment.runPosted(lambda);
                break;
            }
            case 3: {
                MainThreadDisposable lambda = (MainThreadDisposable) this.target;
                lambda.onDispose();
                break;
            }
            default: {
                Disposable lambda = (Disposable) this.target;
                lambda.dispose();
                break;
            }
        }
    }
}
