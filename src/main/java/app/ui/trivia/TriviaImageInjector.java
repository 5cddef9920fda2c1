/*
 * Activity-side injection hook that `TriviaImageInjectorCallback` casts the activity component to.
 */
package app.ui.trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.images.TriviaMultipleImageActivity;

public interface TriviaImageInjector {
    void inject(TriviaMultipleImageActivity activity);
}
