/*
 * Declares the member-injection method that the component implements for MelteRenFragment.
 */
package app.melteren;

import melteren.MelteRenFragment;

/**
 * Entry point used to inject the add-outfit sheet.
 */
public interface MelteRenFragmentInjector {
    void injectMelteRenFragment(MelteRenFragment fragment);
}
