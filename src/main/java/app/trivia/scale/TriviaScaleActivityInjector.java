/*
 * Context-available callback that injects a TriviaScaleActivity once, the first time the
 * activity's context becomes available.
 */
package app.trivia.scale;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity;

public final class TriviaScaleActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final TriviaScaleBaseActivity activity;

    public TriviaScaleActivityInjector(
            TriviaScaleBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag lives on the activity and is set before injecting, so any later callback finds
        // it true and skips.
        if (!activity.injected) {
            activity.injected = true;
            ((TriviaScaleComponent) activity.generatedComponent()).inject((TriviaScaleActivity) activity);
        }
    }
}
