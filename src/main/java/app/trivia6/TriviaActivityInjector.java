/*
 * Injection entry point that TriviaInjector casts the activity component to, so it can inject a
 * TriviaPredictionActivity.
 */
package app.trivia6;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity;

public interface TriviaActivityInjector {
    void inject(TriviaPredictionActivity triviaPredictionActivity);
}
