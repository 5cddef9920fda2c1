/*
 * Entry point that onAttach reaches by casting generatedComponent, passing the attached
 * SponsorFragment.
 */
package app.hilt.presenter;

public interface PresenterFragmentInjector {
    void injectFragment(SponsorFragment component);
}
