/*
 * Runs one of three actions on target, chosen by kind. Kind 0 posts an IndexedRunnable for a
 * PlayerCardAdapter to that adapter's mainHandler. Kind 1 starts a CountdownTimerController's
 * timer if it has one. Any other kind calls z() on a b0_2. target must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package app.lineup;

import android.os.CountDownTimer;

import java.util.Map;

import app.graphics.IndexedRunnable;
import app.platform.CountdownTimerController;
import oh.b0_2;
import rs.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerCardAdapter playerCardAdapter = (PlayerCardAdapter) this.target;
                Intrinsics.f("this$0", playerCardAdapter);
                playerCardAdapter.mainHandler.post(new IndexedRunnable(3, playerCardAdapter));
                return;
            case 1:
                CountdownTimerController countdownTimerController = (CountdownTimerController) this.target;
                Intrinsics.f("this$0", countdownTimerController);
                CountDownTimer countDownTimer = countdownTimerController.timer;
                // A controller whose timer is still null is skipped without starting anything.
                if (countDownTimer != null) {
                    countDownTimer.start();
                    return;
                }
                return;
            default:
                b0_2 host = (b0_2) this.target;
                Map<String, String> map = b0_2.U0;
                host.z();
                return;
        }
    }
}
