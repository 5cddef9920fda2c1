/*
 * Declares the hook HiltMvpFragment casts its generated component to before injecting a
 * ChallengeDetailsFragment.
 */
package app.challenge.details;

public interface FragmentInjection {
    void injectFragment(ChallengeDetailsFragment fragment);
}
