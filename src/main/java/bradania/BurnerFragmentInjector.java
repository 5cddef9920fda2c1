/*
 * Declares the entry point BurnerHiltFragment calls to inject a BurnerFragment.
 */
package bradania;

public interface BurnerFragmentInjector {
    void inject(BurnerFragment burnerFragment);
}
