/*
 * Single-method contract that HiltFragment casts its component to, so it can inject a
 * RankingFragment.
 */
package app.fragment;

public interface FragmentComponentInjector {
    void injectFragment(RankingFragment fragment);
}
