/*
 * Declares the hook TriviaFitBattleMvpFragment casts its component to before injecting
 * TriviaFitBattleFragment.
 */
package app.trivia5;

public interface TriviaFragmentInjection {
    void injectFragment(TriviaFitBattleFragment fragment);
}
