/*
 * Performs the one-time injection for a `HiltTriviaActivity` once its context becomes available.
 * It uses the activity's own `injected` flag, so repeated context events do nothing.
 */
package app.ui.trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.images.TriviaMultipleImageActivity;


public final class TriviaImageInjectorCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltTriviaActivity target;

    public TriviaImageInjectorCallback(HiltTriviaActivity hiltTriviaActivity) {
        this.target = hiltTriviaActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltTriviaActivity activity = this.target;
        // The flag lives on the activity, so it is shared with any other code path that injects
        // the same instance.
        if (!activity.injected) {
            // The activity must actually be a `TriviaMultipleImageActivity`, or the cast on the
            // next line throws `ClassCastException`.
            activity.injected = true;
            ((TriviaImageInjector) activity.generatedComponent()).inject((TriviaMultipleImageActivity) activity);
        }
    }

}
