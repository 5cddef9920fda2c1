/*
 * Component contract that LegacyMvpFragment casts to, injecting a ChallengeSummaryFragment.
 */
package app.challenges.summary2;

public interface LegacyFragmentInjector {
    void inject(ChallengeSummaryFragment challengeSummaryFragment);
}
