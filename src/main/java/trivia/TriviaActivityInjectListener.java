/*
 * Injects on the first context-available callback. It casts the generated component to
 * TriviaMultipleComponent and the activity to TriviaMultipleActivity, so any other subclass fails
 * at the cast.
 */
package trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.TriviaMultipleActivity;


/** Injects the activity once, as soon as its context becomes available. */
public final class TriviaActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final TriviaActivityBase activity;

    public TriviaActivityInjectListener(TriviaActivityBase activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set before injecting, so a later callback does nothing.
            activity.injected = true;
            ((TriviaMultipleComponent) activity.generatedComponent()).inject((TriviaMultipleActivity) activity);
        }
    }
}
