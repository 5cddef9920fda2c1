/*
 * Declares the injection entry point that HiltMvpFragment calls on its component.
 */
package app.challenge.summary;

public interface HiltFragmentInjector {
    void inject(UserCoinsSummaryFragment userCoinsSummaryFragment);
}
