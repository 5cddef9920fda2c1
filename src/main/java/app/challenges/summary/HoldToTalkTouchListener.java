/*
 * Touch handler for the challenge summary fragment's hold-to-talk control: pressing down stops the
 * presenter's timer, and releasing restarts it.
 */
package app.challenges.summary;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HoldToTalkTouchListener implements View.OnTouchListener {
    public final ChallengeSummaryFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChallengeSummaryFragment summaryFragment = fragment;
        // static read kept from the compiled lambda
        int defaultIndex = ChallengeSummaryFragment.DEFAULT_INDEX;

        // Throws if the fragment reference is null, before any timer call.
        Intrinsics.checkNotNullParameter(summaryFragment, "this$0");
        // Raw action rather than the masked one, so secondary-pointer down and up events match
        // none of the cases below and return false.
        int action = motionEvent.getAction();

        // A move returns false; a cancelled touch restarts the timer just like a release.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            summaryFragment.getPresenter().restartTimer();
        } else summaryFragment.getPresenter().stopTimer();

        // Consuming the down event keeps the rest of the gesture coming to this listener.
        return true;
    }

    public HoldToTalkTouchListener(ChallengeSummaryFragment challengeSummaryFragment) {
        fragment = challengeSummaryFragment;
    }
}
