/*
 * Component entry point that performs member injection on a JoinChallengeFragment.
 */
package app.challenge.join;

public interface FragmentInjector {
    void injectFragment(JoinChallengeFragment fragment);
}
