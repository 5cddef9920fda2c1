/*
 * Entry point that ChallengeSummaryFragmentBase casts its fragment component to in order to fill a
 * ChallengeSummaryFragment.
 */
package app.challenges.summary;

public interface HoldToTalkFragmentInjector {
    void inject(ChallengeSummaryFragment fragment);
}
