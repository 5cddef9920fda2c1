/*
 * Declares the hook a generated component exposes for injecting TriviaFitBattleActivity.
 */
package app.trivia5;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle.TriviaFitBattleActivity;

public interface TriviaFitBattleInjection {
    void injectActivity(TriviaFitBattleActivity activity);
}
