/*
 * Injection hook that `HiltTriviaFragment` casts its component to, receiving the attached trivia
 * fragment.
 */
package app.ui.trivia;

public interface TriviaFragmentInjector {
    void inject(TriviaMultipleImagesFragment fragment);
}
