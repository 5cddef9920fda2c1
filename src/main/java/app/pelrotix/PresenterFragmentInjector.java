/*
 * Declares the injection call that the fragment's component is cast to on attach.
 */
package app.pelrotix;

public interface PresenterFragmentInjector {
    void injectFragment(PelroTixFragment pelroTixFragment);
}
