/*
 * Entry point that BaseChallengeFragment casts its component to when injecting
 * JoinChallengeFragment2.
 */
package app.challenge.join;

public interface MvpFragmentInjector {
    void injectMvpFragment(JoinChallengeFragment2 fragment);
}
