/*
 * Declares one method that fills the dependencies of the DropFragment passed to it.
 */
package app.drop.ui;

/**
 * Injects the shop's drop tab; implemented by the fragment component.
 */
public interface DropFragmentInjector {
    void injectDropFragment(DropFragment fragment);
}
