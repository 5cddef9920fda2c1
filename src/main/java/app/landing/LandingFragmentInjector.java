/*
 * Entry point that onAttach reaches by casting generatedComponent, passing the attached
 * LandingPageFragment.
 */
package app.landing;

public interface LandingFragmentInjector {
    void injectFragment(LandingPageFragment component);
}
