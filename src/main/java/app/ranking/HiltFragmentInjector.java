/*
 * Single-method contract that HiltMvpFragment casts its component to, so it can inject a
 * RankingUserFragment.
 */
package app.ranking;

public interface HiltFragmentInjector {
    void injectFragment(RankingUserFragment fragment);
}
