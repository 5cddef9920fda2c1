/*
 * Context-available listener that injects its TriviaBaseFragment host at most once. It casts the
 * host's component to TriviaActivityInjector and the host to TriviaPredictionActivity, so a host
 * of another class makes the cast throw.
 */
package app.trivia6;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity;

public final class TriviaInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final TriviaBaseFragment host;

    public TriviaInjector(TriviaBaseFragment triviaBaseFragment) {
        this.host = triviaBaseFragment;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        TriviaBaseFragment triviaBaseFragment = this.host;
        if (!triviaBaseFragment.injected) {
            triviaBaseFragment.injected = true;
            ((TriviaActivityInjector) triviaBaseFragment.generatedComponent()).inject((TriviaPredictionActivity) triviaBaseFragment);
        }
    }
}
