/*
 * Injection contract the generated component must implement to inject a StadiumFragment.
 */
package app.stadium;

public interface FragmentInjector {
    void injectFragment(StadiumFragment stadiumFragment);
}
