/*
 * Injection entry point that fills in the dependencies of a TriviaScaleFragment.
 */
package app.trivia.scale;

public interface TriviaScaleFragmentComponent {

    void inject(TriviaScaleFragment fragment);

}
