/*
 * Declares the member-injection method that the component implements for BaseSelectionFragment.
 */
package app.melvalio;

import melvalio.BaseSelectionFragment;

/**
 * Entry point used to inject the formation sheet.
 */
public interface MelvaLioFragmentInjector {
    void injectSelectionFragment(BaseSelectionFragment fragment);
}
