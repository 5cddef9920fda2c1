/*
 * Declares the hook the component uses to inject a PlayerFragment's members.
 */
package app.hilt.fragment;

public interface FragmentInjector {
    void injectFragment(PlayerFragment injectableFragment);
}
