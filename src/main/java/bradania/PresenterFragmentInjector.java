/*
 * Declares the entry point MainBradaNiaHiltFragment calls to inject MainBradaNiaFragment.
 */
package bradania;

public interface PresenterFragmentInjector {
    void inject(MainBradaNiaFragment mainBradaNiaFragment);
}
