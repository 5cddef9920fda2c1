/*
 * Injection entry point that fills the dependencies of a TriviaMultipleActivity.
 */
package trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.TriviaMultipleActivity;

public interface TriviaMultipleComponent {
    void inject(TriviaMultipleActivity activity);
}
