/*
 * One method through which the component fills a DropDetailsFragment's dependencies.
 */
package app.dropdetails;

import app.drop.details.DropDetailsFragment;

/**
 * Injects the drop details screen; implemented by the fragment component.
 */
public interface DropDetailsFragmentInjector {
    void injectDropDetailsFragment(DropDetailsFragment fragment);
}
