/*
 * Context-available listener registered by HiltTriviaFragment. It injects the target through the
 * target's generated component, cast to TriviaFitBattleInjection, and the target's injected flag
 * limits this to one run.
 */
package app.trivia5;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle.TriviaFitBattleActivity;

public final class TriviaFitBattleInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltTriviaFragment target;

    public TriviaFitBattleInjector(HiltTriviaFragment fragment) {
        this.target = fragment;
    }

    // Injects the activity once, on the first callback.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltTriviaFragment target = this.target;
        if (!target.injected) {
            target.injected = true;
            TriviaFitBattleInjection injection = (TriviaFitBattleInjection) target.generatedComponent();
            // Throws ClassCastException unless the concrete subclass is a TriviaFitBattleActivity.
            TriviaFitBattleActivity activity = (TriviaFitBattleActivity) target;
            injection.injectActivity(activity);
        }
    }
}
