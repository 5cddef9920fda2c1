/*
 * BaseFragment casts its component to this type to inject the home fragment once.
 */
package app.home.presenter;

/**
 * Injects the fields of the home fragment.
 */
public interface HomePresenterViewInjector {
    void injectHomeFragment(HomeFragment fragment);
}
