/*
 * Declares the single entry point that injects a ZenviRixFragment instance.
 */
package ralnetec;

/**
 * Implemented by the component that fills the key sheet's dependencies.
 */
public interface ZenviRixFragmentInjector {
    void inject(ZenviRixFragment zenviRixFragment);
}
