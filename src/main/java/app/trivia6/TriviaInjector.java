package app.trivia6;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity;

/**
 * Runs the one-time injection of the trivia prediction activity when its registered callback
 * fires.
 */
public final class TriviaInjector implements c.b_2 {
    public final TriviaBaseFragment host;

    public TriviaInjector(TriviaBaseFragment triviaBaseFragment) {
        this.host = triviaBaseFragment;
    }

    @Override
    public final void a() {
        TriviaBaseFragment triviaBaseFragment = this.host;
        // The flag makes injection happen once even if the callback fires again.
        if (!triviaBaseFragment.injected) {
            triviaBaseFragment.injected = true;
            ((TriviaActivityInjector) triviaBaseFragment.M3()).inject((TriviaPredictionActivity) triviaBaseFragment);
        }
    }
}
