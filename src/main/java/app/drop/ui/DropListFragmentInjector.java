/*
 * DropListFragmentBase casts its component to this type and calls it once, on first attach.
 */
package app.drop.ui;

/**
 * Injects one drop category page of the drop tab; implemented by the fragment component.
 */
public interface DropListFragmentInjector {
    void injectDropFragment2(DropFragment2 fragment);
}
