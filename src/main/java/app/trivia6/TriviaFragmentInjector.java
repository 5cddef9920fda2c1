/*
 * Injection entry point that TriviaInjectableFragmentBase casts its component to, so it can inject
 * a TriviaPredictionFragment.
 */
package app.trivia6;

public interface TriviaFragmentInjector {
    void injectFragment(TriviaPredictionFragment triviaPredictionFragment);
}
