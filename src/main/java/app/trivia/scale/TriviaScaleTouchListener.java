/*
 * Blocks touch on its view: returning true marks each event handled, so the view's own touch
 * handling never runs.
 */
package app.trivia.scale;

import android.view.MotionEvent;
import android.view.View;

public final class TriviaScaleTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int initialProgress = TriviaScaleFragment.INITIAL_PROGRESS;
        // Consumes every touch event
        return true;
    }
}
