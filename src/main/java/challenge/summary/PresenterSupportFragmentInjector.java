/*
 * Declares injection of a ChallengeSummaryFragment; PresenterSupportFragment casts its component
 * to this interface.
 */
package challenge.summary;

public interface PresenterSupportFragmentInjector {

    void inject(ChallengeSummaryFragment challengeSummaryFragment);
}
