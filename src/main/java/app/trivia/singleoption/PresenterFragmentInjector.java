/*
 * Component-facing entry point used to inject the trivia single-option fragment.
 */
package app.trivia.singleoption;

public interface PresenterFragmentInjector {
    void injectFragment(TriviaSingleOptionFragment triviaSingleOptionFragment);
}
