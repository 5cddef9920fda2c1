/*
 * The single entry point that AppUserService's inject calls to fill the fragment.
 */
package zenvirix;

/**
 * Implemented by the component that fills ZenviRixFragment's dependencies.
 */
public interface ZenviRixFragmentInjector {
    void inject(ZenviRixFragment zenviRixFragment);
}
