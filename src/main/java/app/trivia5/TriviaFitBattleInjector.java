package app.trivia5;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle.TriviaFitBattleActivity;

/**
 * Registered from the HiltTriviaFragment constructor; injects once, guarded by the target's
 * injected flag.
 */
public final class TriviaFitBattleInjector implements c.b_2 {
    public final HiltTriviaFragment target;

    public TriviaFitBattleInjector(HiltTriviaFragment fragment) {
        this.target = fragment;
    }

    // Injects the activity once, on the first callback.
    @Override
    public final void a() {
        HiltTriviaFragment target = this.target;
        if (!target.injected) {
            target.injected = true;
            TriviaFitBattleInjection injection = (TriviaFitBattleInjection) target.M3();
            // The cast only succeeds when the concrete subclass is a TriviaFitBattleActivity.
            TriviaFitBattleActivity activity = (TriviaFitBattleActivity) target;
            injection.injectActivity(activity);
        }
    }
}
