/*
 * Injection entry point that fills in the dependencies of a TriviaScaleActivity.
 */
package app.trivia.scale;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity;

public interface TriviaScaleComponent {

    void inject(TriviaScaleActivity activity);

}
