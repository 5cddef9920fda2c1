/*
 * Injection entry point that fills the dependencies of a TriviaMultipleOptionFragment.
 */
package trivia;

public interface TriviaFragmentComponent {
    void inject(TriviaMultipleOptionFragment fragment);
}
