/*
 * Injection hook that `HiltPresenterFragment` casts its component to, receiving the attached
 * `DiscoveryFragment2`.
 */
package app.challenges.discovery;

public interface FragmentInjector {

    public abstract void injectFragment(DiscoveryFragment2 fragment);

}
